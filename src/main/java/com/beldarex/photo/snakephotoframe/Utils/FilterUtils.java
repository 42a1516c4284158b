/*
 * Turns a FilterType into a new GPUImageFilter whose class is distinct for each type, so two
 * filters can be compared by class alone. FilterManager keeps the types in the order they are
 * registered, which makes a thumbnail's index its index into filters.
 */
package com.beldarex.photo.snakephotoframe.Utils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class FilterUtils {
    /**
     * Twenty-three types; each has an explicit case in createFilter except LOOKUP_AMATORKA, which
     * is reached through the default branch.
     */
    public enum FilterType {
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN,
        I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII,
        CONTRAST, BRIGHTNESS, SEPIA, VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA
    }

    /**
     * The filters in the order they are added, so that a thumbnail's index finds its filter.
     */
    public static class FilterManager {
        /**
         * Public and mutable; callers read it by index, so removing or reordering entries shifts
         * which type each index finds.
         */
        public List<FilterType> filters = new ArrayList<>();

        /**
         * The name is not kept; adding the same type twice gives two entries with the same type at
         * different indexes.
         */
        public void addFilter(String name, FilterType type) {
            filters.add(type);
        }
    }

    /**
     * Each type gets a filter of its own class: EditingActivity.applyFilter renders again only when
     * the class of the filter changes.
     */
    public static GPUImageFilter createFilter(Context context, FilterType type) {
        // Each call returns a new instance. A null type fails in the switch with a
        // NullPointerException.
        switch (type) {
            case I_1977: return new Filter1977();
            case I_AMARO: return new AmaroFilter();
            case I_BRANNAN: return new BrannanFilter();
            case I_EARLYBIRD: return new EarlybirdFilter();
            case I_HEFE: return new HefeFilter();
            case I_HUDSON: return new HudsonFilter();
            case I_INKWELL: return new InkwellFilter();
            case I_LOMO: return new LomoFilter();
            case I_LORDKELVIN: return new LordKelvinFilter();
            case I_NASHVILLE: return new NashvilleFilter();
            case I_RISE: return new RiseFilter();
            case I_SIERRA: return new SierraFilter();
            case I_SUTRO: return new SutroFilter();
            case I_TOASTER: return new ToasterFilter();
            case I_VALENCIA: return new ValenciaFilter();
            case I_WALDEN: return new WaldenFilter();
            case I_XPROII: return new XproIIFilter();
            case CONTRAST: return new ContrastFilter();
            case BRIGHTNESS: return new BrightnessFilter();
            case SEPIA: return new SepiaFilter();
            case VIGNETTE: return new VignetteFilter();
            case TONE_CURVE: return new ToneCurveFilter();
            // Any constant without its own case, including one added to the enum later, also lands
            // here and gets the lookup filter class.
            default: return new LookupAmatorkaFilter();
        }
    }

    /**
     * These subclasses add no code to GPUImageFilter; the only thing that sets them apart is their
     * class, one per enum type.
     */
    static class Filter1977 extends GPUImageFilter {}
    static class AmaroFilter extends GPUImageFilter {}
    static class BrannanFilter extends GPUImageFilter {}
    static class EarlybirdFilter extends GPUImageFilter {}
    static class HefeFilter extends GPUImageFilter {}
    static class HudsonFilter extends GPUImageFilter {}
    static class InkwellFilter extends GPUImageFilter {}
    static class LomoFilter extends GPUImageFilter {}
    static class LordKelvinFilter extends GPUImageFilter {}
    static class NashvilleFilter extends GPUImageFilter {}
    static class RiseFilter extends GPUImageFilter {}
    static class SierraFilter extends GPUImageFilter {}
    static class SutroFilter extends GPUImageFilter {}
    static class ToasterFilter extends GPUImageFilter {}
    static class ValenciaFilter extends GPUImageFilter {}
    static class WaldenFilter extends GPUImageFilter {}
    static class XproIIFilter extends GPUImageFilter {}
    static class ContrastFilter extends GPUImageFilter {}
    static class BrightnessFilter extends GPUImageFilter {}
    static class SepiaFilter extends GPUImageFilter {}
    static class VignetteFilter extends GPUImageFilter {}
    static class ToneCurveFilter extends GPUImageFilter {}
    static class LookupAmatorkaFilter extends GPUImageFilter {}
}
