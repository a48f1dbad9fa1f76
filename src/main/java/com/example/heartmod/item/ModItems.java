/*
 * Creates the heart crystal and three bandage items and registers each under heartmod:<name>, with
 * a stack limit taken from the config. The three bandages all use BandageItem and differ only in
 * the config getters and use handler passed to it. Only the improvised bandage has a slowness
 * getter; the other two pass a constant 0. The public fields stay null until registerItems runs,
 * and that call needs the mod instance and its config to exist already.
 */
package com.example.heartmod.item;

import com.example.heartmod.HeartMod;
import com.example.heartmod.HeartModConfig;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

/**
 * The mod's items. Stack sizes are read from the config when the items are registered, so an edit
 * takes effect at the next start; the bandages read their other values on each use.
 */
public class ModItems {

    public static Item HEART_CRYSTAL;
    public static Item IMPROVISED_BANDAGE;
    public static Item BANDAGE;
    public static Item ENHANCED_BANDAGE;

    public static void registerItems() {
        HeartModConfig config = HeartMod.getInstance().getConfig();
        HEART_CRYSTAL = register("heart_crystal", Item::new, config.crystalHeartStackSize);
        IMPROVISED_BANDAGE = register("improvised_bandage", properties -> new BandageItem(properties,
                c -> c.improvisedBandageTimeUse, c -> c.improvisedBandageHealAmount,
                c -> c.improvisedBandageSlownessDuration, HeartMod::handleImprovisedBandageUse),
                config.improvisedBandageStackSize);
        BANDAGE = register("bandage", properties -> new BandageItem(properties,
                c -> c.bandageTimeUse, c -> c.bandageHealAmount, c -> 0, HeartMod::handleBandageUse),
                config.bandageStackSize);
        ENHANCED_BANDAGE = register("enhanced_bandage", properties -> new BandageItem(properties,
                c -> c.enhancedBandageTimeUse, c -> c.enhancedBandageHealAmount, c -> 0, HeartMod::handleEnhancedBandageUse),
                config.enhancedBandageStackSize);
    }

    /**
     * One key serves both as the properties' id and as the registry key, so the item's own id
     * matches its entry. The factory receives properties that already carry that key and the stack
     * limit.
     */
    private static Item register(String name, Function<Item.Properties, Item> factory, int stackSize) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(HeartMod.MOD_ID, name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key).stacksTo(stackSize)));
    }
}
