// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    private final ResourceKey<Item> id;

    /**
     * A missing id is accepted here, where Minecraft's Item constructor throws when the properties
     * carry no id.
     */
    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.id = properties.id;
    }

    public int getDefaultMaxStackSize() { return maxStackSize; }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return stack; }

    @Override
    public String toString() { return String.valueOf(id.identifier()); }

    public static class Properties {
        private int maxStackSize = 64;
        private ResourceKey<Item> id;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
    }
}
