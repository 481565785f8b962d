// Stand-in for Minecraft's RegistryByteBuf: a byte buffer written, flipped, then read.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_9129 {
    /**
     * Fixed 64 KiB capacity that throws on overflow, unlike Minecraft's growable Netty buffer.
     */
    private final ByteBuffer buffer = ByteBuffer.allocate(1 << 16);

    public class_9129 method_53002(int value) {
        buffer.putInt(value);
        return this;
    }

    public int readInt() {
        return buffer.getInt();
    }

    public class_9129 method_10812(class_2960 id) {
        byte[] bytes = id.toString().getBytes(StandardCharsets.UTF_8);
        buffer.putInt(bytes.length).put(bytes);
        return this;
    }

    public class_2960 method_10810() {
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return class_2960.parse(new String(bytes, StandardCharsets.UTF_8));
    }

    public void flip() {
        buffer.flip();
    }
}
