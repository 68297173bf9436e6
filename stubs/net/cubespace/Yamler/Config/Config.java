// Yamler stand-in: the fields of the subclass are the settings of CONFIG_FILE, kept with SnakeYAML.
package net.cubespace.Yamler.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Copies matching top-level YAML keys of CONFIG_FILE straight into the subclass's own fields, then
 * rewrites the whole file from the header, annotations and current values.
 */
public class Config {
	protected File CONFIG_FILE;
	protected String[] CONFIG_HEADER;

	public void init() throws InvalidConfigurationException {
		try {
			Yaml yaml = new Yaml();
			Map<?, ?> values = CONFIG_FILE.exists() ? (Map<?, ?>) yaml.load(new String(Files.readAllBytes(CONFIG_FILE.toPath()), "UTF-8")) : null;
			String text = "# " + String.join("\n# ", CONFIG_HEADER) + "\n";
			for (Field field : getClass().getDeclaredFields()) {
				field.setAccessible(true);
				if (values != null && values.containsKey(field.getName())) {
					field.set(this, values.get(field.getName()));
				}
				Comments comments = field.getAnnotation(Comments.class);
				Comment comment = field.getAnnotation(Comment.class);
				text += "\n" + (comments == null ? "" : "# " + String.join("\n# ", comments.value()) + "\n")
						+ (comment == null ? "" : "# " + comment.value() + "\n")
						+ field.getName() + ": " + yaml.dump(field.get(this));
			}
			CONFIG_FILE.getParentFile().mkdirs();
			Files.write(CONFIG_FILE.toPath(), text.getBytes("UTF-8"));
		} catch (Exception e) {
			throw new InvalidConfigurationException(e);
		}
	}
}
