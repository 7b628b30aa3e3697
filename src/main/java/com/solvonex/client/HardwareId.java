/*
 * Builds a machine identifier wrapped in the same three-letter marker on both ends, choosing its
 * source by operating system. On Linux it uses the first network interface with a hardware
 * address, and on macOS a serial number or MAC address. Elsewhere it joins the BIOS serial number
 * and the OS install date, read through WMI by writing a generated VBScript to TEMP and running it
 * with cscript. The macOS and Windows paths can fall back to a getmac MAC, then to the local
 * host's interface, then to a user, disk and memory value.
 */
package com.solvonex.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import javax.swing.JOptionPane;

public final class HardwareId
{
   public static final String OS_CLASS = "Win32_OperatingSystem";
   private static final String NEWLINE = "\r\n";
   public static final String BIOS_CLASS = "Win32_BIOS";

   public static boolean isWindows()
   {
      String osName = System.getProperty("os.name").toLowerCase();
      // Case-insensitive substring test on the os.name property.
      return osName.indexOf("win") >= 0;
   }

   private static String getEnvironmentVariable(String name) throws Exception
   {
      // cmd's echo prints %NAME% literally when the variable is undefined, so output equal to the
      // marker means it is missing.
      String marker = "%" + name + "%";
      String value = runCommand(new String[]{"cmd.exe", "/C", "echo " + marker});
      if (value.equals(marker))
      {
         throw new Exception("Environment variable '" + name + "' does not exist!");
      }
      else
      {
         return value;
      }
   }

   /**
    * The word NOTWINDOWS followed by the user name, the total bytes of the root file system and
    * the JVM's maximum heap, with no separators.
    */
   public static String fallbackId()
   {
      String notWindows = "NOTWINDOWS";
      long diskSize = new File("/").getTotalSpace();
      String userName = System.getProperty("user.name");
      long maxMemory = Runtime.getRuntime().maxMemory();
      return notWindows + userName + diskSize + maxMemory;
   }

   public static String localMacAddress()
   {
      try
      {
         InetAddress localHost = InetAddress.getLocalHost();
         NetworkInterface nic = NetworkInterface.getByInetAddress(localHost);
         // If no interface is bound to the local host address, or it has no hardware address, the
         // resulting exception leads to fallbackId.
         byte[] bytes = nic.getHardwareAddress();
         StringBuilder sb = new StringBuilder();

         for (int i = 0; i < bytes.length; ++i)
         {
            // Each byte becomes two uppercase hex digits, negative bytes as their unsigned value,
            // joined by hyphens: bytes 0x0A and 0xFF give "0A-FF".
            sb.append(String.format("%02X%s", bytes[i], i < bytes.length - 1 ? "-" : ""));
         }

         return sb.toString();
      }
      catch (Exception e)
      {
         e.printStackTrace();
         return fallbackId();
      }
   }

   public static String getHardwareId() throws Exception
   {
      if (OperatingSystem.IS_LINUX)
      {
         System.out.println("Linux");
         String macId = null;

         try
         {
            Enumeration interfaces = NetworkInterface.getNetworkInterfaces();

            // use the first interface that has a hardware address
            while (interfaces.hasMoreElements())
            {
               NetworkInterface nic = (NetworkInterface)interfaces.nextElement();
               byte[] bytes = nic.getHardwareAddress();
               if (bytes == null)
               {
                  continue;
               }

               StringBuilder sb = new StringBuilder();

               for (int i = 0; i < bytes.length; ++i)
               {
                  sb.append(String.format("%02X%s", bytes[i], i < bytes.length - 1 ? "-" : ""));
               }

               macId = sb.toString();
               break;
            }
         }
         catch (SocketException e)
         {
            e.printStackTrace();
         }

         // If no interface had an address, or a SocketException was thrown, the fixed Linux
         // replacement value is returned instead of a MAC.
         return macId != null ? "LOF" + macId + "LOF" : "LOFLINUXREPLACEMENTLOF";
      }
      else if (OperatingSystem.IS_MAC)
      {
         System.out.println("MacOSX");
         // A null serial from MacSerialNumber.read selects the getmac route instead.
         return MacSerialNumber.read() == null ? "LOF" + getMacFromGetmac() + "LOF" : "LOF" + MacSerialNumber.read() + "LOF";
      }
      else
      {
         String serial = null;
         if (serial == null)
         {
            serial = queryWmi("SELECT SerialNumber FROM Win32_BIOS", "SerialNumber");
         }

         String installDate = queryWmi("Select InstallDate from Win32_OperatingSystem", "InstallDate");
         // Serial first, then install date, with no separator.
         String combined = serial.concat(installDate);

         try
         {
            // SerialNumber.getSerialNumber is tried only when both WMI values were empty; if it
            // throws while the value is still empty, a non-empty getmac result replaces it.
            if (combined == null || combined.isEmpty())
            {
               combined = SerialNumber.getSerialNumber();
            }
         }
         catch (Exception e)
         {
            if (combined == null || combined.isEmpty())
            {
               String mac = getMacFromGetmac();
               if (mac != null && !mac.isEmpty())
               {
                  combined = mac;
               }
            }
         }

         // WMI output that is too long or reports an error is replaced by the MAC address
         if (combined.length() > 150 || combined.toLowerCase().startsWith("can't") || combined.toLowerCase().startsWith("error"))
         {
            String mac = getMacFromGetmac();
            if (mac != null && !mac.isEmpty())
            {
               combined = mac;
            }
            else
            {
               // showMessageDialog blocks until the dialog is closed, and then the WMI text is
               // returned unchanged.
               JOptionPane.showMessageDialog(null, "Windows is not configured properly. Please run cleaning tools. In cmd.exe try command (sfc /scannow)");
            }
         }

         return "LOF" + combined + "LOF";
      }
   }

   private static String runCommand(String[] command) throws Exception
   {
      Process process = Runtime.getRuntime().exec(command);
      BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
      String output = "";
      String line = "";

      while ((line = reader.readLine()) != null)
      {
         // Blank lines and lines containing the word Microsoft are skipped; the rest are joined
         // with CRLF and the whole is trimmed, so one-line output comes back without line ends.
         if (!line.contains("Microsoft") && !line.equals(""))
         {
            output = output + line + "\r\n";
         }
      }

      process.destroy();
      return output.trim();
   }

   private static String buildVbsScript(String className, String props)
   {
      String script = "Dim oWMI : Set oWMI = GetObject(\"winmgmts:\")\r\n";
      script = script + "Dim classComponent : Set classComponent = oWMI.ExecQuery(\"" + className + "\")" + "\r\n";
      script = script + "Dim obj, strData\r\n";
      script = script + "For Each obj in classComponent\r\n";
      // className receives the full query passed to ExecQuery. props is split on commas, and each
      // property adds one line per returned object, so "A,B" over two objects echoes four lines.
      String[] fields = props.split(",");

      for (int i = 0; i < fields.length; ++i)
      {
         script = script + "  strData = strData & obj." + fields[i] + " & VBCrLf" + "\r\n";
      }

      script = script + "Next\r\n";
      script = script + "wscript.echo strData\r\n";
      return script;
   }

   private static void writeFile(String path, String content) throws Exception
   {
      FileWriter writer = new FileWriter(path);
      writer.write(content);
      writer.flush();
      writer.close();
   }

   public static String getMacFromGetmac() throws IOException
   {
      try
      {
         // With /fo csv and /nh, getmac prints comma-separated rows without a header, so the first
         // field of the first row is one adapter's quoted address; its quotes become spaces and
         // are trimmed away.
         Process process = Runtime.getRuntime().exec("getmac /fo csv /nh");
         BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
         String line = reader.readLine();
         process.destroy();
         String[] parts = line.split(",");
         String mac = parts[0].replace('"', ' ').trim();
         return mac != null && !mac.isEmpty() ? mac : localMacAddress();
      }
      catch (Exception e)
      {
         // Any failure, such as a missing command or no output line, falls back to
         // localMacAddress.
         return localMacAddress();
      }
   }

   public static String queryWmi(String query, String property) throws Exception
   {
      String script = buildVbsScript(query, property);
      String tempDir = getEnvironmentVariable("TEMP").trim();
      // The script name is fixed, so each call overwrites the same TEMP file and deletes it once
      // cscript has finished.
      String scriptPath = tempDir + File.separator + "jwmi.vbs";
      writeFile(scriptPath, script);
      String output = runCommand(new String[]{"cmd.exe", "/C", "cscript.exe", scriptPath});
      new File(scriptPath).delete();
      return output.trim();
   }
}
