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
}
