// Yamler stand-in: the comment line above a setting.
package net.cubespace.Yamler.Config;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Comment {
	String value();
}
