/*
 * Adds heart crystal and bandage pools to vanilla chest loot tables as each table is built. The
 * registered callback reduces the table key to a path, keeps only "minecraft" tables under
 * "chests/", and looks the remaining name up in the maps below, which pair table names with config
 * accessors. The spawn bonus chest gets fixed, unconditional pools and stops there. Any other
 * table can collect a vault crystal pool, a crystal pool and a bandage pool, each gated by a
 * percentage read from the config. HeartMod.getInstance() must return an instance when the event
 * fires, or tables are left untouched.
 */
package com.example.heartmod.loot;

import com.example.heartmod.HeartMod;
import com.example.heartmod.HeartModConfig;
import com.example.heartmod.item.ModItems;

import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Registers HeartMod additions to vanilla chest loot tables.
 * Chances are percentages taken from HeartModConfig; a chance of 0 adds nothing.
 * The config is read when a loot table is modified.
 */
public class ModLoot {

    // Crystal tables — each entry maps directly to one config field.
    private static final Map<String, ToIntFunction<HeartModConfig>> CRYSTAL_TABLES = Map.ofEntries(
        // Village houses and buildings
        Map.entry("village/village_plains_house",    c -> c.villagerChestChance),
        Map.entry("village/village_savanna_house",   c -> c.villagerChestChance),
        Map.entry("village/village_snowy_house",     c -> c.villagerChestChance),
        Map.entry("village/village_taiga_house",     c -> c.villagerChestChance),
        Map.entry("village/village_desert_house",    c -> c.villagerChestChance),
        Map.entry("village/village_weaponsmith",     c -> c.villagerChestChance),
        Map.entry("village/village_armorer",         c -> c.villagerChestChance),
        Map.entry("village/village_toolsmith",       c -> c.villagerChestChance),
        Map.entry("village/village_mason",           c -> c.villagerChestChance),
        Map.entry("village/village_fletcher",        c -> c.villagerChestChance),
        Map.entry("village/village_temple",          c -> c.villagerChestChance),
        // Pillager
        Map.entry("pillager_outpost", c -> c.pillagerChestChance),
        // Stronghold
        Map.entry("stronghold_corridor",    c -> c.strongholdChestChance),
        Map.entry("stronghold_crossing",    c -> c.strongholdChestChance),
        Map.entry("stronghold_library",     c -> c.strongholdChestChance),
        // Surface structures
        Map.entry("desert_pyramid",         c -> c.desertPyramidChestChance),
        Map.entry("jungle_temple",          c -> c.jungleTempleChestChance),
        Map.entry("underwater_ruin_big",    c -> c.oceanRuinChestChance),
        Map.entry("underwater_ruin_small",  c -> c.oceanRuinChestChance),
        Map.entry("abandoned_mineshaft",    c -> c.mineshaftChestChance),
        Map.entry("ruined_portal",          c -> c.ruinedPortalChestChance),
        Map.entry("igloo_chest",            c -> c.iglooChestChance),
        // Large structures
        Map.entry("woodland_mansion",       c -> c.woodlandMansionChestChance),
        Map.entry("ancient_city",           c -> c.ancientCityChestChance),
        Map.entry("ancient_city_ice_box",   c -> c.ancientCityChestChance),
        // Trial chambers regular loot (not vault rewards)
        Map.entry("trial_chambers/supply",                  c -> c.trialChambersChestChance),
        Map.entry("trial_chambers/corridor",                c -> c.trialChambersChestChance),
        Map.entry("trial_chambers/entrance",                c -> c.trialChambersChestChance),
        Map.entry("trial_chambers/intersection_barrel",     c -> c.trialChambersChestChance),
        Map.entry("trial_chambers/intersection",            c -> c.trialChambersChestChance),
        // Nether
        Map.entry("bastion_treasure",        c -> c.bastionTreasureChestChance),
        Map.entry("bastion_other",           c -> c.bastionOtherChestChance),
        Map.entry("bastion_bridge",          c -> c.bastionBridgeChestChance),
        Map.entry("bastion_hoglin_stable",   c -> c.bastionHoglinStableChestChance),
        Map.entry("nether_bridge",           c -> c.netherFortressChestChance),
        // End city
        Map.entry("end_city_treasure",       c -> c.endCityChestChance),
        // Ocean loot
        Map.entry("shipwreck_treasure",      c -> c.shipwreckTreasureChestChance),
        Map.entry("shipwreck_supply",        c -> c.shipwreckSupplyChestChance),
        Map.entry("shipwreck_map",           c -> c.shipwreckMapChestChance),
        Map.entry("buried_treasure",         c -> c.buriedTreasureChestChance),
        // Simple
        Map.entry("simple_dungeon",          c -> c.dungeonChestChance)
    );

    // ── Bandage tables ───────────────────────────────────────────────────────
    private static final Map<String, ToIntFunction<HeartModConfig>> BANDAGE_TABLES = Map.ofEntries(
        Map.entry("village/village_plains_house",   c -> c.bandageVillagerChance),
        Map.entry("village/village_savanna_house",  c -> c.bandageVillagerChance),
        Map.entry("village/village_snowy_house",    c -> c.bandageVillagerChance),
        Map.entry("village/village_taiga_house",    c -> c.bandageVillagerChance),
        Map.entry("village/village_desert_house",   c -> c.bandageVillagerChance),
        Map.entry("village/village_temple",         c -> c.bandageVillagerChance),
        Map.entry("pillager_outpost", c -> c.bandagePillagerChance)
    );

    // ── Vault reward tables (trial chambers) ────────────────────────────────
    private static final Set<String> VAULT_NORMAL_TABLES = Set.of(
        "trial_chambers/reward_common",
        "trial_chambers/reward_rare"
    );
    /**
     * Names in these two sets are the only tables vaultChance recognises. No name appears in both
     * sets, so the order of its checks does not change the result.
     */
    private static final Set<String> VAULT_OMINOUS_TABLES = Set.of(
        "trial_chambers/reward_ominous_common",
        "trial_chambers/reward_ominous_rare",
        "trial_chambers/reward_ominous_unique"
    );

    /**
     * The callback runs once per loot table being built. A table that matches none of the checks
     * below falls through and gets no added pools.
     */
    public static void register() {
        LootTableEvents.MODIFY.register((key, tableBuilder, source, provider) -> {
            HeartMod mod = HeartMod.getInstance();
            // Without the mod instance there is no config to read, so the table is returned
            // unmodified rather than failing.
            if (mod == null) return;
            String raw = key.toString();
            // ResourceKey.toString() gives "ResourceKey[<registry> / minecraft:chests/foo]".
            // Strip everything up to the last space and any trailing bracket.
            int lastSpace = raw.lastIndexOf(' ');
            // Example: "ResourceKey[minecraft:loot_table / minecraft:chests/igloo_chest]" becomes
            // "minecraft:chests/igloo_chest". A string with no space is used whole.
            String idPart = (lastSpace >= 0 ? raw.substring(lastSpace + 1) : raw).replace("]", "").trim();
            // idPart should now be "minecraft:chests/foo"
            int colon = idPart.indexOf(':');
            // A string with no colon cannot be split into namespace and path, so it is skipped.
            if (colon < 0) return;
            String namespace = idPart.substring(0, colon);
            String path      = idPart.substring(colon + 1);
            // Only vanilla tables under "chests/" are considered. Tables from other namespaces
            // with the same chest names are ignored.
            if (!namespace.equals("minecraft")) return;
            if (!path.startsWith("chests/")) return;
            // The map keys are paths after "chests/". For example, "chests/igloo_chest" becomes
            // "igloo_chest".
            String tableName = path.substring("chests/".length());
            // The config is fetched per table, so the values in force at that moment are baked
            // into the pools.
            HeartModConfig config = mod.getConfig();

            // ── Spawn bonus chest — always give fixed items ───────────────────
            if (tableName.equals("spawn_bonus_chest")) {
                // The spawn bonus chest always yields 2 heart crystals, 5 bandages and 2 enhanced
                // bandages, each in its own pool. The return keeps the chance-based pools below
                // from also applying.
                addFixedCrystalPool(tableBuilder, 2);
                addFixedItemPool(tableBuilder, ModItems.BANDAGE, 5);
                addFixedItemPool(tableBuilder, ModItems.ENHANCED_BANDAGE, 2);
                return;
            }

            // ── Vault rewards ─────────────────────────────────────────────────
            Integer vaultChance = vaultChance(config, tableName);
            // Null means the name is not a vault table, and a value of 0 or below disables the
            // pool. For example, 25 becomes 25 / 100.0f = 0.25f.
            if (vaultChance != null && vaultChance > 0) {
                addCrystalPool(tableBuilder, vaultChance / 100.0f);
            }

            // ── Crystal tables ────────────────────────────────────────────────
            ToIntFunction<HeartModConfig> crystalChanceFn = CRYSTAL_TABLES.get(tableName);
            // The crystal and bandage lookups are independent. A table in both maps, such as a
            // plains village house or pillager_outpost, can receive both pools, each rolling its
            // own chance.
            if (crystalChanceFn != null) {
                // Dividing by 100.0f keeps the result fractional. For example, 15 becomes 0.15f,
                // whereas integer division would give 0. A config value of 0 gives 0.0f, which
                // fails the check below and adds nothing.
                float crystalChance = crystalChanceFn.applyAsInt(config) / 100.0f;
                if (crystalChance > 0) addCrystalPool(tableBuilder, crystalChance);
            }

            // ── Bandage tables ────────────────────────────────────────────────
            ToIntFunction<HeartModConfig> bandageChanceFn = BANDAGE_TABLES.get(tableName);
            if (bandageChanceFn != null) {
                // Same percentage-to-probability conversion as the crystal chance. For example, 40
                // becomes 0.4f.
                float bandageChance = bandageChanceFn.applyAsInt(config) / 100.0f;
                if (bandageChance > 0) addBandagePool(tableBuilder, config, bandageChance);
            }
        });
    }

    /**
     * Returns a boxed Integer so that null ("not a vault table") can be told apart from a
     * configured chance of 0.
     */
    private static Integer vaultChance(HeartModConfig config, String tableName) {
        if (VAULT_NORMAL_TABLES.contains(tableName))   return config.vaultNormalKeyChance;
        if (VAULT_OMINOUS_TABLES.contains(tableName))  return config.vaultOminousKeyChance;
        return null;
    }

    /**
     * One roll, guarded by a random-chance condition on the whole pool. With probability chance
     * the table yields exactly one heart crystal; otherwise the pool contributes nothing.
     */
    private static void addCrystalPool(LootTable.Builder tableBuilder, float chance) {
        tableBuilder.pool(
            LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1))
                .when(LootItemRandomChanceCondition.randomChance(chance))
                .add(LootItem.lootTableItem(ModItems.HEART_CRYSTAL))
                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(1)))
                .build()
        );
    }

    /**
     * No condition on the pool, so every time the table is rolled it yields exactly count heart
     * crystals.
     */
    private static void addFixedCrystalPool(LootTable.Builder tableBuilder, int count) {
        tableBuilder.pool(
            LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1))
                .add(LootItem.lootTableItem(ModItems.HEART_CRYSTAL))
                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(count)))
                .build()
        );
    }

    /**
     * Same unconditional shape as addFixedCrystalPool, but for any item. It is used for the
     * bandage entries in the spawn bonus chest.
     */
    private static void addFixedItemPool(LootTable.Builder tableBuilder,
            Item item, int count) {
        tableBuilder.pool(
            LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1))
                .add(LootItem.lootTableItem(item))
                .apply(SetItemCountFunction.setCount(ConstantValue.exactly(count)))
                .build()
        );
    }

    /**
     * Chance-gated like addCrystalPool, but the stack size is drawn uniformly between
     * bandageMinCount and bandageMaxCount. Those bounds are read from config now and fixed into
     * the pool when the table is modified.
     */
    private static void addBandagePool(LootTable.Builder tableBuilder,
            HeartModConfig config, float chance) {
        tableBuilder.pool(
            LootPool.lootPool()
                .setRolls(ConstantValue.exactly(1))
                .when(LootItemRandomChanceCondition.randomChance(chance))
                .add(LootItem.lootTableItem(ModItems.BANDAGE))
                .apply(SetItemCountFunction.setCount(
                        UniformGenerator.between(config.bandageMinCount, config.bandageMaxCount)))
                .build()
        );
    }

}
