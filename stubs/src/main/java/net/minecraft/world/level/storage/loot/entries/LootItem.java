// Stand-in for Minecraft's LootItem.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.item.Item;

public record LootItem(Item item) {
    /**
     * Returns the entry, unlike Minecraft, which returns a builder.
     */
    public static LootItem lootTableItem(Item item) { return new LootItem(item); }
}
