/*
 * Registers the shrine structure type as heartmod:shrine, with a supplier that returns
 * ShrineStructure's codec so structure definitions decode into ShrineStructure. SHRINE stays null
 * until registerStructures runs, and ShrineStructure.type() returns that field.
 */
package com.example.heartmod.worldgen;

import com.example.heartmod.HeartMod;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.levelgen.structure.StructureType;

/**
 * Registers the shrine structure type; data/heartmod/worldgen places it in the world.
 */
public class ModStructures {

    public static StructureType<ShrineStructure> SHRINE;

    public static void registerStructures() {
        SHRINE = Registry.register(BuiltInRegistries.STRUCTURE_TYPE,
                Identifier.fromNamespaceAndPath(HeartMod.MOD_ID, "shrine"), () -> ShrineStructure.CODEC);
    }
}
