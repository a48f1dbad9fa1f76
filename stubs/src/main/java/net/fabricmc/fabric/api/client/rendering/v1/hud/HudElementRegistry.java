// Stand-in for Fabric API's HudElementRegistry.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    public static void removeElement(Identifier id) {
        Minecraft.getInstance().hud.remove(id);
    }
}
