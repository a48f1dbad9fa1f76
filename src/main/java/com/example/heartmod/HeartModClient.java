/*
 * Client initializer that hides the vanilla sleep HUD element and stores the death-penalty figures
 * received from the server in ClientDeathPenaltyState.
 */
package com.example.heartmod;

import com.example.heartmod.network.ClientDeathPenaltyState;
import com.example.heartmod.network.DeathPenaltyInfoPayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;

public class HeartModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Supprimer la validation "Entre dans le lit..."
        HudElementRegistry.removeElement(VanillaHudElements.SLEEP);

        // Réception de l'info death penalty
        ClientPlayNetworking.registerGlobalReceiver(
                DeathPenaltyInfoPayload.TYPE,
                (payload, context) -> ClientDeathPenaltyState.update(
                        payload.fullLoss(),
                        payload.reducedLoss(),
                        payload.offerChoice()
                )
        );
        // Logged once at client start. The receiver registered above stays active for every later
        // death-penalty payload.
        System.out.println("[HeartMod] Sleep overlay disabled.");
    }
}
