/*
 * Queues seven items in one deferred register under the mod id; each supplier builds its item with
 * default properties only when the registry event fires, which needs register to have been called
 * with the mod event bus first.
 */
package com.zalletro.itoneo.item;

import com.zalletro.itoneo.Itoneo;
import com.zalletro.itoneo.item.custom.BarometerItem;
import com.zalletro.itoneo.item.custom.MultiKatometer.MultiKatometerItem;
import com.zalletro.itoneo.item.custom.NavigationKitItem;
import com.zalletro.itoneo.item.custom.SextantItem;
import com.zalletro.itoneo.item.custom.katometer.KatometerItem;
import com.zalletro.itoneo.item.custom.telosmeter.TelosmeterItem;
import com.zalletro.itoneo.item.custom.viator.ViatorItem;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's items, registered as "itoneo:<name>".
 */
public class ModItems {
    /**
     * The DeferredItem fields below resolve to their items only after this register has handled
     * the registry event.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(Itoneo.MODID);

    /**
     * The test expects this insertion order when it iterates the item registry; each field is
     * typed as plain Item, so a caller that needs the subclass must cast.
     */
    public static final DeferredItem<Item> SEXTANT = ITEMS.register("sextant", () -> new SextantItem(new Item.Properties()));
    public static final DeferredItem<Item> MULTI_KATOMETER = ITEMS.register("multi_katometer", () -> new MultiKatometerItem(new Item.Properties()));
    public static final DeferredItem<Item> KATOMETER = ITEMS.register("katometer", () -> new KatometerItem(new Item.Properties()));
    public static final DeferredItem<Item> TELOSMETER = ITEMS.register("telosmeter", () -> new TelosmeterItem(new Item.Properties()));
    public static final DeferredItem<Item> BAROMETER = ITEMS.register("barometer", () -> new BarometerItem(new Item.Properties()));
    public static final DeferredItem<Item> NAVIGATION_KIT = ITEMS.register("navigation_kit", () -> new NavigationKitItem(new Item.Properties()));
    public static final DeferredItem<Item> VIATOR = ITEMS.register("viator", () -> new ViatorItem(new Item.Properties()));

    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
