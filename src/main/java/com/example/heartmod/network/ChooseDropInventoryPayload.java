/*
 * Carries no data, so its arrival alone tells the server which player picked the drop-inventory
 * option; ModNetworking routes it to the mod's handler.
 */
package com.example.heartmod.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

// Empty client-to-server payload: the player chose the drop-inventory option.
public record ChooseDropInventoryPayload() implements CustomPacketPayload {

    public static final Type<ChooseDropInventoryPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("heartmod", "choose_drop_inventory"));

    /**
     * StreamCodec.unit writes no bytes and decodes each packet to this one shared instance, which
     * works because the record has no fields.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ChooseDropInventoryPayload> CODEC =
            StreamCodec.unit(new ChooseDropInventoryPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
