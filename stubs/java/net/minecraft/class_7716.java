// Stand-in for Minecraft's ChiseledBookshelfBlockEntity: six stacks, mirrored in the block's occupied properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_7716 extends class_2586 {
    private final List<class_1799> stacks = new ArrayList<>(Collections.nCopies(6, class_1799.field_8037));

    public class_7716(class_2338 pos, class_2680 state) {
        super(class_2591.CHISELED_BOOKSHELF, pos, state);
    }

    public List<class_1799> method_72652() {
        return stacks;
    }

    public void setStack(int slot, class_1799 stack) {
        // Stores any stack; Minecraft's version keeps only items tagged as bookshelf books.
        stacks.set(slot, stack);
        world.method_8501(pos, world.method_8320(pos).method_11657(class_7714.field_41308.get(slot), !stack.method_7960()));
    }
}
