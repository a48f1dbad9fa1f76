/*
 * Extends the death screen's init on the client when ClientDeathPenaltyState.offerChoice is set.
 * It appends the full heart loss to the first button's label, moves the second button down a row,
 * and adds a button that sends ChooseDropInventoryPayload, respawns and closes the screen. The
 * static state is read each time init runs, so it must be set before the death screen initialises
 * to take effect.
 */
package com.example.heartmod.mixin.client;

import com.example.heartmod.network.ChooseDropInventoryPayload;
import com.example.heartmod.network.ClientDeathPenaltyState;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds a "Drop Items & Respawn" / "Drop Items & Respawn (-N ❤)" button to the vanilla DeathScreen
 * when the server signals an offer (ClientDeathPenaltyState.offerChoice is true).
 * The regular respawn button is labelled with the full heart loss and the
 * title screen button is moved below the new button.
 */
@Mixin(DeathScreen.class)
public abstract class DeathScreenMixin extends Screen {

    /**
     * Present only because the class extends Screen, which requires a constructor taking a title.
     */
    protected DeathScreenMixin(Component title) {
        super(title);
    }

    /**
     * Injecting at TAIL means the vanilla buttons already exist and can be found in children().
     */
    @Inject(method = "init", at = @At("TAIL"))
    private void heartmod$addDropInventoryButton(CallbackInfo ci) {
        if (!ClientDeathPenaltyState.offerChoice) return;

        Button respawnButton = null;
        Button titleScreenButton = null;
        // Buttons are identified by order alone. The first Button child is treated as the respawn
        // button and the second as the title-screen button, and the loop stops after the second.
        for (GuiEventListener child : this.children()) {
            if (!(child instanceof Button button)) continue;
            if (respawnButton == null) {
                respawnButton = button;
            } else if (titleScreenButton == null) {
                titleScreenButton = button;
                break;
            }
        }

        int fullLoss = ClientDeathPenaltyState.fullLoss;
        int reducedLoss = ClientDeathPenaltyState.reducedLoss;
        if (respawnButton != null) {
            respawnButton.setMessage(Component.literal(respawnButton.getMessage().getString() + " (-" + fullLoss + " ❤)"));
        }
        if (titleScreenButton != null) {
            // Places the title-screen button one 24-pixel row below the new button, which sits at
            // height / 4 + 96. For example, with height 240 the new button is at y 156 and the
            // title-screen button moves to 180.
            titleScreenButton.setY(this.height / 4 + 96 + 24);
        }

        // A reduced loss of 0 drops the heart suffix. For example, reducedLoss 2 gives "Drop Items
        // & Respawn (-2 ❤)".
        Component label = reducedLoss > 0
                ? Component.literal("Drop Items & Respawn (-" + reducedLoss + " ❤)")
                : Component.literal("Drop Items & Respawn");

        // The click handler sends the payload before requesting respawn, so the server receives
        // the drop choice first. Setting the screen to null then closes the death screen.
        this.addRenderableWidget(Button.builder(label, button -> {
            ClientPlayNetworking.send(new ChooseDropInventoryPayload());
            if (this.minecraft != null && this.minecraft.player != null) {
                this.minecraft.player.respawn();
            }
            this.minecraft.setScreen(null);
        }).bounds(this.width / 2 - 100, this.height / 4 + 96, 200, 20).build());
    }
}
