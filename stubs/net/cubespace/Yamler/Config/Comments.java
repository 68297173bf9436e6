// Yamler stand-in: the comment lines above a setting.
package net.cubespace.Yamler.Config;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Comments {
	String[] value();
}
