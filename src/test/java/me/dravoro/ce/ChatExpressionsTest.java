/*
 * Runs the plugin end to end through the stub server's main, feeding chat and command lines on
 * standard input and comparing the captured standard output or the written config.yml.
 */
package me.dravoro.ce;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ChatExpressionsTest {
	private static final Path CONFIG = Path.of("plugins/ChatExpressions/config.yml"), EDIT = Path.of("target/edit.yml");

	/** Runs the server on a fresh data folder; once it reads input, edit.yml, if written, replaces config.yml. */
	private static String run(String input, String... permissions) throws Exception {
		// With no config on disk, the plugin starts from the jar's defaults.
		Files.deleteIfExists(CONFIG);
		System.setIn(new ByteArrayInputStream(input.getBytes(UTF_8)) {
			@Override
			public synchronized int read(byte[] b, int off, int len) {
				// Renaming on each read lets the edit replace config.yml only after onEnable has
				// saved it; once edit.yml is gone, renameTo just returns false.
				EDIT.toFile().renameTo(CONFIG.toFile());
				return super.read(b, off, len);
			}
		});
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, UTF_8));
		Bukkit.main(permissions);
		return out.toString(UTF_8);
	}

	@Test
	public void enableWritesDefaultConfig() throws Exception {
		run("");
		assertEquals("afteremojimessagecolor: '&f'\n", Files.readString(CONFIG));
	}

	@Test
	public void chatSwapsShortcutsByPermission() throws Exception {
		assertEquals("<Player> §c❤§r§f §d( ﾟ◡ﾟ)/§r§f to/from\n", run("<3 o/ to/from\n", "chatexpressions.useall"));
		assertEquals("<Player> <3 to/from §d( ﾟ◡ﾟ)/§r§f\n", run("<3 to/from o/\n", "chatexpressions.use.highfive"));
		// With no permissions, neither shortcut is swapped.
		assertEquals("<Player> <3 :star:\n", run("<3 :star:\n"));
	}

	@Test
	public void reloadNeedsPermission() throws Exception {
		String grey = "afteremojimessagecolor: '&7'\n", input = "/emojireload\n<3\n", heart = "chatexpressions.use.heart";
		Files.writeString(EDIT, grey);
		assertEquals("§aChatExpressions Configuration succesfully reloaded.\n<Player> §c❤§r§7\n", run(input, "chatexpressions.reload", heart));
		Files.writeString(EDIT, grey);
		// Without the reload permission the grey edit is never loaded, so the heart is still
		// followed by the default §f.
		assertEquals("§cYou don't have permissions to perform this command!\n<Player> §c❤§r§f\n", run(input, heart));
	}
}
