/*
 * Checks how HardwareId and SerialNumber read machine identifiers. Where wmic and getmac are
 * missing from the PATH, the hardware id comes from one of the machine's own MAC addresses. The
 * Windows parsing runs in a child JVM through main, with stubs/bin put first on its PATH, and its
 * output is compared with what those scripts print when run directly.
 */
package com.solvonex.client;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

class NetIdentityTest {

	/** Run in a child JVM whose PATH has the stand-ins for wmic and getmac (stubs/bin). */
	public static void main(String[] args) throws Exception {
		// Prints one value per line, which windowsCommandsAreParsedAsTheyPrint reads back in
		// order.
		System.out.println(SerialNumber.getSerialNumber());
		System.out.println(HardwareId.getMacFromGetmac());
	}

	/**
	 * Merges stderr into stdout and returns the output as lines. The flag puts stubs/bin ahead of
	 * the inherited PATH, so its scripts are found first.
	 */
	private static List<String> run(List<String> command, boolean standIns) throws Exception {
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
		if (standIns) {
			builder.environment().put("PATH", new File("stubs/bin").getAbsolutePath() + File.pathSeparator + System.getenv("PATH"));
		}
		Process process = builder.start();
		String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The output is read fully before waitFor, so a full pipe cannot block the child.
		process.waitFor();
		return out.lines().toList();
	}

	@Test
	void linuxBranchGivesOneOfThisMachinesMacAddresses() throws Exception {
		String id = HardwareId.getHardwareId();
		// The id wraps six dash-separated upper-case hex pairs in "LOF" on each side.
		assertTrue(id.matches("LOF([0-9A-F]{2}-){5}[0-9A-F]{2}LOF"), id);
		String macs = String.join("\n", run(List.of("stubs/bin/getmac", "/fo", "csv", "/nh"), false));
		// substring(3, length - 3) strips the wrappers, and the MAC must appear quoted in getmac's
		// CSV output.
		assertTrue(macs.contains("\"" + id.substring(3, id.length() - 3) + "\""), macs);
	}

	@Test
	void windowsCommandsAreParsedAsTheyPrint() throws Exception {
		String java = System.getProperty("java.home") + "/bin/java";
		// The child gets the same classpath, so it runs this class's main.
		List<String> child = run(List.of(java, "-cp", System.getProperty("java.class.path"), NetIdentityTest.class.getName()), true);
		List<String> wmic = run(List.of("stubs/bin/wmic", "bios", "get", "serialnumber"), false);
		List<String> getmac = run(List.of("stubs/bin/getmac", "/fo", "csv", "/nh"), false);
		// wmic prints a header first, so the serial is on its second line.
		assertEquals(wmic.get(1), child.get(0));
		// The MAC is the first CSV field of getmac's first line, with the quotes removed.
		assertEquals(getmac.get(0).split(",")[0].replace("\"", ""), child.get(1));
	}

	@Test
	void withoutTheCommandsSerialFails() throws Exception {
		// Without the scripts on this JVM's PATH, the command cannot start, and the IOException
		// arrives wrapped in a RuntimeException.
		RuntimeException e = assertThrows(RuntimeException.class, SerialNumber::getSerialNumber);
		assertTrue(e.getCause() instanceof java.io.IOException);
	}
}
