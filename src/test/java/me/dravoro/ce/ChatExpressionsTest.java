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
	private static final Path CONFIG = Path.of("plugins/ChatExpressions/config.yml");

	/** Runs the server on a fresh data folder. */
	private static String run(String input, String... permissions) throws Exception {
		Files.deleteIfExists(CONFIG);
		System.setIn(new ByteArrayInputStream(input.getBytes(UTF_8)));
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
		assertEquals("<Player> <3 :star:\n", run("<3 :star:\n"));
	}
}
