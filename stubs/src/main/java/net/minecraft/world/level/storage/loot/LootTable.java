// Stand-in for Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools;

    private LootTable(List<LootPool> pools) { this.pools = List.copyOf(pools); }

    public static Builder lootTable() { return new Builder(); }

    /**
     * Stacks larger than their maximum size are returned whole, where Minecraft splits them.
     */
    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        for (LootPool pool : pools) pool.addRandomItems(items::add, random);
        return items;
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();

        public Builder pool(LootPool pool) {
            pools.add(pool);
            return this;
        }

        public LootTable build() { return new LootTable(pools); }
    }
}
