/*
 * Sends the server's death penalty settings to the client as one packet, with the two loss values
 * and the choice flag written and read back in a fixed order.
 */
package com.example.heartmod.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

// Server-to-client payload carrying the current death penalty settings.
public record DeathPenaltyInfoPayload(
        int fullLoss,
        int reducedLoss,
        boolean offerChoice
) implements CustomPacketPayload {

    public static final Type<DeathPenaltyInfoPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("heartmod", "death_penalty_info"));

    /**
     * Entry order sets the wire layout (fullLoss, reducedLoss, then offerChoice), and both sides
     * must use the same order or the fields are misread. VAR_INT uses fewer bytes for small
     * values, so a loss of 2 takes one byte.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, DeathPenaltyInfoPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, DeathPenaltyInfoPayload::fullLoss,
                    ByteBufCodecs.VAR_INT, DeathPenaltyInfoPayload::reducedLoss,
                    ByteBufCodecs.BOOL,    DeathPenaltyInfoPayload::offerChoice,
                    DeathPenaltyInfoPayload::new
            );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
