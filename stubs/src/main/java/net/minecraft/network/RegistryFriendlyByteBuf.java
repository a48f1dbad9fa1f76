// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import io.netty.buffer.*;

public class RegistryFriendlyByteBuf extends UnpooledHeapByteBuf {
    /**
     * It carries no registry access here.
     */
    public RegistryFriendlyByteBuf() {
        super(UnpooledByteBufAllocator.DEFAULT, 64, Integer.MAX_VALUE);
    }
}
