/*
 * A version gate for parsed YAML. apply casts its argument to cj.e_2, throws YamlVersionException
 * when the major number is not 1, and otherwise returns the same object, so 1.1 passes and 2.0
 * fails.
 */
package app.yaml;

import cj.e_2;

import j$.util.function.Function$_CC;

import java.util.function.Function;
import java.util.function.UnaryOperator;

import org.snakeyaml.engine.v2.exceptions.YamlVersionException;

public final class YamlVersionCheck implements UnaryOperator {
    @Override
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object value) {
        final e_2 version = (e_2) value;
        if (version.getMajor() != 1) {
            throw new YamlVersionException(version);
        }
        return version;
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
