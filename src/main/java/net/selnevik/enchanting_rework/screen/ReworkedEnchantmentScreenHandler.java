/*
 * Runs a two-slot enchanting menu: slot 0 holds the item to enchant, slot 1 holds lapis, and the
 * player inventory follows. Any change to those two slots calls method_7609, which compares slot 0
 * with a cached copy. If slot 0 has changed, method_7609 counts power around the table, gets
 * option lists from ReworkedEnchantmentHelper and, on the server, pushes them to the player
 * through EnchantmentOptionsS2CPayload. method_7604 then applies the option picked by button
 * index, takes its cost from the lapis stack and the player, replaces the seed and rebuilds the
 * options.
 */
package net.selnevik.enchanting_rework.screen;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.selnevik.enchanting_rework.networking.packets.EnchantmentOptionsS2CPayload;
import net.selnevik.enchanting_rework.util.ReworkedEnchantmentHelper;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1297;
import net.minecraft.class_156;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_174;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2331;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_3914;
import net.minecraft.class_3915;
import net.minecraft.class_5321;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public class ReworkedEnchantmentScreenHandler extends class_1703 {
   static final class_2960 EMPTY_LAPIS_LAZULI_SLOT_TEXTURE = class_2960.method_60656("container/slot/lapis_lazuli");
   private final class_1263 inventory;
   private final class_3914 context;
   private final class_5819 random;
   private final class_3915 seed;
   private final class_1657 player;
   /**
    * Copy of the last slot 0 stack seen by method_7609; options are rebuilt only when slot 0 stops
    * matching it, so changing just the lapis slot rebuilds nothing.
    */
   private class_1799 enchantStackCache = class_1799.field_8037;
   /**
    * Indexed by the button id that method_7604 receives; method_7609 and setEnchantOptions replace
    * the whole list rather than editing it.
    */
   public List<ReworkedEnchantmentHelper.EnchantOption> enchantOptions = new ArrayList<>();
   /**
    * Power counted around the table at the last rebuild; method_7604 compares it against each
    * option's bookshelvesRequired.
    */
   class_3915 bookshelves;

   public ReworkedEnchantmentScreenHandler(int syncId, class_1661 playerInventory) {
      this(syncId, playerInventory, class_3914.field_17304);
   }

   public ReworkedEnchantmentScreenHandler(int syncId, class_1661 playerInventory, class_3914 context) {
      super(ModScreens.REWORKED_ENCHANTMENT_SCREEN_HANDLER, syncId);
      // Overriding method_5431 is how inserting or removing an item reaches method_7609.
      this.inventory = new class_1277(2) {
         @Override
         public void method_5431() {
            super.method_5431();
            ReworkedEnchantmentScreenHandler.this.method_7609(this);
         }
      };
      this.random = class_5819.method_43047();
      this.seed = class_3915.method_17403();
      this.context = context;
      this.player = playerInventory.field_7546;
      // Slot 0 at 15,47 holds at most one item.
      this.method_7621(new class_1735(this.inventory, 0, 15, 47) {
         @Override
         public int method_7675() {
            return 1;
         }
      });
      // Slot 1 accepts only field_8759 stacks and shows the lapis outline while empty.
      this.method_7621(new class_1735(this.inventory, 1, 35, 47) {
         @Override
         public boolean method_7680(class_1799 stack) {
            return stack.method_31574(class_1802.field_8759);
         }

         @Override
         public class_2960 method_7679() {
            return EMPTY_LAPIS_LAZULI_SLOT_TEXTURE;
         }
      });
      // The player slots come after the two table slots, which is why method_7601 addresses them
      // as the range 2 to 38.
      this.method_61624(playerInventory, 8, 84);

      this.bookshelves = class_3915.method_17403();

      // Registering the count as a tracked property lets getNumShelves read the value set on the
      // server.
      this.method_17362(this.bookshelves);
   }

   public void method_7609(class_1263 inventory) {
      if (inventory == this.inventory) {
         class_1799 itemStack = inventory.method_5438(0);
         if (!class_1799.method_7973(itemStack, this.enchantStackCache)) {
            this.enchantStackCache = itemStack.method_7972();
            // An empty slot 0, or an item that is neither enchantable nor field_8529 or
            // field_8598, falls to the else branch, which empties the server's list and sends the
            // empty list.
            if (!itemStack.method_7960() && (ReworkedEnchantmentHelper.isEnchantable(itemStack) || itemStack.method_31574(class_1802.field_8529) || itemStack.method_31574(class_1802.field_8598))) {
               this.context.method_17393((world, pos) -> {
                  int powerProviders = 0;

                  // Each offset adds 1 if method_40445 accepts it, plus the chiseled power for
                  // that offset; for example, two accepted offsets and one offset worth 3 give 5.
                  for (class_2338 blockPos : class_2331.field_36535) {
                     if (class_2331.method_40445(world, pos, blockPos)) {
                        ++powerProviders;
                     }
                     powerProviders += ReworkedEnchantmentHelper.getChiseledPowerProviderPower(world, pos, blockPos);
                  }

                  this.bookshelves.method_17404(powerProviders);

                  this.random.method_43052(this.seed.method_17407());

                  this.enchantOptions = this.generateEnchantments(world.method_30349(), itemStack, world, pos);

                  // The list is sent only from a world that is not method_8608 and only to a
                  // class_3222 player.
                  if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
                     setEnchantOptions(serverPlayer, this.enchantOptions);
                  }
               });
            } else {
               this.context.method_17393((world, pos) -> {
                  if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
                     setEnchantOptions(serverPlayer, List.of());
                  }
               });
            }
         }
      }
   }

   public boolean method_7604(class_1657 player, int id) {
      // Any id outside enchantOptions is logged with the player's name and rejected.
      if (id >= 0 && id < this.enchantOptions.size()) {
         class_1799 enchantItem = this.inventory.method_5438(0);
         class_1799 lapisStack = this.inventory.method_5438(1);

         // Read now: replacing a book in slot 0 below rebuilds enchantOptions.
         ReworkedEnchantmentHelper.EnchantOption option = this.enchantOptions.get(id);
         int cost = option.cost();

         // For example, a cost of 3 with 2 lapis fails unless method_56992 is true for the player.
         if (lapisStack.method_7960() || lapisStack.method_7947() < cost) {
            if (!player.method_56992()) {
               return false;
            }
         }

         // A cost of zero or less, or an empty slot 0, always fails; field_7520 below cost fails
         // unless method_56992 is true.
         if (cost <= 0 || enchantItem.method_7960() || player.field_7520 < cost && !player.method_56992()) {
            return false;
         }

         if (bookshelves.method_17407() < option.bookshelvesRequired() && !player.method_56992()) {
            return false;
         }

         this.context.method_17393((world, pos) -> {
            class_1799 enchantedStack = enchantItem;
            // The charge is made with the original stack, before any book replacement.
            player.method_7286(enchantItem, cost);

            // If enchanting a book, change it to an enchanted book
            if (enchantItem.method_31574(class_1802.field_8529)) {
               // The converted stack is put into slot 0 and used from here on in place of
               // enchantItem.
               enchantedStack = enchantItem.method_60503(class_1802.field_8598);
               this.inventory.method_5447(0, enchantedStack);
            }

            class_2378<class_1887> registry = world.method_30349().method_30530(class_7924.field_41265);
            // The option holds only an id, so the entry is looked up in the world's registry when
            // the option is applied.
            class_5321<class_1887> key = class_5321.method_29179(class_7924.field_41265, option.enchantmentId());
            class_6880<class_1887> enchantEntry = registry.method_46747(key);
            // Stacks that are field_8598 go through incrementBookEnchantment; any other stack gets
            // the enchantment added directly at option.level().
            if (enchantedStack.method_31574(class_1802.field_8598)) {
               ReworkedEnchantmentHelper.incrementBookEnchantment(enchantedStack, enchantEntry, option.level());
            } else {
               enchantedStack.method_7978(enchantEntry, option.level());
            }

            // Takes cost items from the lapis stack, then sets slot 1 to field_8037 if the stack
            // is now empty.
            lapisStack.method_57008(cost, player);
            if (lapisStack.method_7960()) {
               this.inventory.method_5447(1, class_1799.field_8037);
            }

            player.method_7281(class_3468.field_15420);

            if (player instanceof class_3222 serverPlayer) {
               class_174.field_1181.method_8870(serverPlayer, enchantedStack, cost);
            }

            // The new seed comes from method_7278, and method_7609 rebuilds the options only if
            // slot 0 now differs from its cached copy.
            this.inventory.method_5431();
            this.seed.method_17404(player.method_7278());
            this.method_7609(this.inventory);

            // The pitch is 0.9 plus a tenth of a random float.
            world.method_8396((class_1297)null, pos, class_3417.field_15119, class_3419.field_15245, 1.0F, world.field_9229.method_43057() * 0.1F + 0.9F);
         });
         return true;
      } else {
         String playerName = player.method_74861();
         class_156.method_33559(playerName + " pressed invalid button index: " + id);
         return false;
      }
   }

   private List<ReworkedEnchantmentHelper.EnchantOption> generateEnchantments(class_5455 registryManager, class_1799 stack, class_1937 world, class_2338 blockPos) {
      return ReworkedEnchantmentHelper.generateEnchantments(registryManager, stack, world, blockPos);
   }

   /**
    * An empty lapis slot counts as 0.
    */
   public int getLapisCount() {
      class_1799 itemStack = this.inventory.method_5438(1);
      return itemStack.method_7960() ? 0 : itemStack.method_7947();
   }

   public int getSeed() {
      return this.seed.method_17407();
   }

   @Override
   public void method_7595(class_1657 player) {
      super.method_7595(player);
      // On close, method_7607 returns the slot contents to the player, and only where the context
      // supplies a world and position.
      this.context.method_17393((world, pos) -> this.method_7607(player, this.inventory));
   }

   @Override
   public boolean method_7597(class_1657 player) {
      return method_17695(this.context, player, class_2246.field_10485);
   }

   /**
    * Returns a copy of the clicked stack as it was before the move, or field_8037 if nothing
    * moved. Slots 0 and 1 move into the player range 2 to 38, filling from the end; field_8759
    * goes to slot 1; any other item moves one at a time into slot 0, and only if slot 0 is empty
    * and accepts it.
    */
   public class_1799 method_7601(class_1657 player, int slot) {
      class_1799 originalStack = class_1799.field_8037;
      class_1735 sourceSlot = this.field_7761.get(slot);
      if (sourceSlot != null && sourceSlot.method_7681()) {
         class_1799 slotStack = sourceSlot.method_7677();
         originalStack = slotStack.method_7972();
         if (slot == 0) {
            if (!this.method_7616(slotStack, 2, 38, true)) {
               return class_1799.field_8037;
            }
         } else if (slot == 1) {
            if (!this.method_7616(slotStack, 2, 38, true)) {
               return class_1799.field_8037;
            }
         } else if (slotStack.method_31574(class_1802.field_8759)) {
            if (!this.method_7616(slotStack, 1, 2, true)) {
               return class_1799.field_8037;
            }
         } else {
            if (this.field_7761.get(0).method_7681() || !this.field_7761.get(0).method_7680(slotStack)) {
               return class_1799.field_8037;
            }

            class_1799 singleItem = slotStack.method_46651(1);
            slotStack.method_7934(1);
            this.field_7761.get(0).method_53512(singleItem);
         }

         if (slotStack.method_7960()) {
            sourceSlot.method_53512(class_1799.field_8037);
         } else {
            sourceSlot.method_7668();
         }

         // An unchanged count means nothing moved, so method_7667 is skipped.
         if (slotStack.method_7947() == originalStack.method_7947()) {
            return class_1799.field_8037;
         }

         sourceSlot.method_7667(player, slotStack);
      }

      return originalStack;
   }

   /**
    * Keeps the server's list and the client's copy the same by storing the list and sending it in
    * one step.
    */
   public void setEnchantOptions(class_3222 serverPlayer, List<ReworkedEnchantmentHelper.EnchantOption> enchantOptions) {
      this.enchantOptions = enchantOptions;
      ServerPlayNetworking.send(serverPlayer, new EnchantmentOptionsS2CPayload(enchantOptions));
   }

   public int getNumShelves() {
      return this.bookshelves.method_17407();
   }
}
