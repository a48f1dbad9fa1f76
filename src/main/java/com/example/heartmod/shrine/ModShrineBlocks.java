/*
 * For every ShrineEffectType, registers a plain Block and a BlockItem under one shared id built
 * from the type's blockId, and records the block in an EnumMap. getBlock maps a type to its block.
 * getEffectType does the reverse with a linear scan that compares blocks by identity. Before
 * registerBlocks runs, both lookups return null for every argument.
 */
package com.example.heartmod.shrine;

import com.example.heartmod.HeartMod;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * One shrine altar block per ShrineEffectType, registered with its block item as
 * heartmod:shrine_altar_<id>.
 */
public class ModShrineBlocks {

    private static final Map<ShrineEffectType, Block> ALTARS = new EnumMap<>(ShrineEffectType.class);

    public static void registerBlocks() {
        for (ShrineEffectType type : ShrineEffectType.values()) {
            Identifier id = Identifier.fromNamespaceAndPath(HeartMod.MOD_ID, type.blockId());
            Block block = Registry.register(BuiltInRegistries.BLOCK, id,
                    new Block(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id))));
            // The item reuses the block's identifier, so an altar's block and item share one name
            // in their two registries.
            Registry.register(BuiltInRegistries.ITEM, id,
                    new BlockItem(block, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))));
            ALTARS.put(type, block);
        }
    }

    public static Block getBlock(ShrineEffectType type) {
        return ALTARS.get(type);
    }

    /**
     * Returns null for a block that is not a shrine altar.
     */
    public static ShrineEffectType getEffectType(Block block) {
        for (Map.Entry<ShrineEffectType, Block> altar : ALTARS.entrySet()) {
            // Reference equality is enough here because each type has exactly one registered block
            // instance.
            if (altar.getValue() == block) return altar.getKey();
        }
        return null;
    }
}
