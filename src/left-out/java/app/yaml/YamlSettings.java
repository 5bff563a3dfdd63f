/*
 * An immutable bundle of YAML loading settings: a tag map, three o values, a version check, an
 * optional extra and a loader. Each is assigned once in the constructor and exposed as a public
 * final field.
 */
package app.yaml;

import cn.hutool.core.annotation.o;

import ff.p;

import j$.util.Optional;

import java.util.HashMap;

public final class YamlSettings {
    public final HashMap tags;
    public final o primary;
    public final o secondary;
    public final o tertiary;
    public final YamlVersionCheck versionCheck;
    public final Optional extra;
    public final p loader;

    public YamlSettings(
            HashMap tags,
            o primary,
            o secondary,
            o tertiary,
            YamlVersionCheck versionCheck,
            HashMap directives,
            Optional extra,
            p loader
    ) {
        this.tags = tags;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.versionCheck = versionCheck;
        this.extra = extra;
        this.loader = loader;
    }
}
