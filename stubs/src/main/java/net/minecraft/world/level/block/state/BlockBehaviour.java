// Stand-in for Minecraft's BlockBehaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;

public abstract class BlockBehaviour {
    public static class Properties {
        private ResourceKey<Block> id;

        public static Properties of() { return new Properties(); }

        /**
         * Only stored here; Minecraft fails to build a block whose id is not set.
         */
        public Properties setId(ResourceKey<Block> id) {
            this.id = id;
            return this;
        }
    }
}
