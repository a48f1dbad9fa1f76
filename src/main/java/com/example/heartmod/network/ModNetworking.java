/*
 * Registers each payload's codec under its send direction and attaches the server handler for the
 * drop-inventory choice.
 */
package com.example.heartmod.network;

import com.example.heartmod.HeartMod;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

public class ModNetworking {

    public static void register() {
        PayloadTypeRegistry.clientboundPlay().register(DeathPenaltyInfoPayload.TYPE, DeathPenaltyInfoPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(ChooseDropInventoryPayload.TYPE, ChooseDropInventoryPayload.CODEC);

        // The handler takes only the sending player, because the payload has nothing to read.
        ServerPlayNetworking.registerGlobalReceiver(ChooseDropInventoryPayload.TYPE, (payload, context) ->
                HeartMod.getInstance().onChooseDropInventory(context.player())
        );
    }
}
