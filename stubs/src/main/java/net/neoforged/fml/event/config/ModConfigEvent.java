// Stand-in for NeoForge's ModConfigEvent.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;

/**
 * Carries no config, unlike NeoForge's.
 */
public class ModConfigEvent extends Event {
    public static class Loading extends ModConfigEvent {
    }
}
