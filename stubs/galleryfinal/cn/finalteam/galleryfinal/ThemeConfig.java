// Stand-in for GalleryFinal (cn.finalteam.galleryfinal.ThemeConfig; not served by any registry):
// the colour scheme of the picker; this stand-in's picker is a plain dialog, so a theme only names itself.
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    public static final ThemeConfig ORANGE = new ThemeConfig();

    private ThemeConfig() {
    }
}
