// Stand-in for ConfigurationUtils of the maker's framework, which is not published.
package com.teldelio.beast.core.support;

import java.util.Map;

import org.springframework.boot.context.properties.bind.Bindable;
import org.springframework.boot.context.properties.bind.Binder;
import org.springframework.boot.context.properties.source.MapConfigurationPropertySource;

public class ConfigurationUtils {

    public static void bind(Object target, Map<String, Object> properties, String prefix, String unused, Object unused2) {
        new Binder(new MapConfigurationPropertySource(properties)).bind(prefix, Bindable.ofInstance(target));
    }
}
