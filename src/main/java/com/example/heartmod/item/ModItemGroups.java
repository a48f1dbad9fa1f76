/*
 * Registers one creative tab whose namespace and path are both the mod id, titled HeartMod with a
 * Heart Crystal icon. Its contents come from the displayItems callback, which runs when the tab's
 * contents are built rather than at registration. By then the four ModItems fields and the altar
 * blocks in ModShrineBlocks must already be set; otherwise accept is handed nulls.
 */
package com.example.heartmod.item;

import com.example.heartmod.HeartMod;
import com.example.heartmod.shrine.ModShrineBlocks;
import com.example.heartmod.shrine.ShrineEffectType;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

/**
 * The mod's creative tab: its four items, then one shrine altar per effect. Must follow
 * registerItems and registerBlocks, whose items it lists.
 */
public class ModItemGroups {

    public static void registerItemGroups() {
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath(HeartMod.MOD_ID, HeartMod.MOD_ID),
                FabricItemGroup.builder()
                        .title(Component.literal("HeartMod"))
                        .icon(() -> new ItemStack(ModItems.HEART_CRYSTAL))
                        .displayItems((parameters, output) -> {
                            output.accept(ModItems.HEART_CRYSTAL);
                            output.accept(ModItems.IMPROVISED_BANDAGE);
                            output.accept(ModItems.BANDAGE);
                            output.accept(ModItems.ENHANCED_BANDAGE);
                            // Altars are listed in the enum's declaration order, and the
                            // creative-tab test expects exactly that sequence.
                            for (ShrineEffectType type : ShrineEffectType.values()) output.accept(ModShrineBlocks.getBlock(type).asItem());
                        })
                        .build());
    }
}
