// Stand-in for Minecraft's ReloadableServerRegistries: loot tables built when first needed. Vanilla's
// own pools are not stood in for: a table holds what MODIFY adds.
package net.minecraft.server;

import java.util.*;
import net.fabricmc.fabric.api.loot.v3.*;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public static class Holder implements HolderLookup.Provider {
        private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return lootTables.computeIfAbsent(key, k -> {
                LootTable.Builder builder = LootTable.lootTable();
                LootTableEvents.MODIFY.invoker().modifyLootTable(k, builder, LootTableSource.VANILLA, this);
                return builder.build();
            });
        }
    }
}
