/*
 * Prefixes printed long, double, String, boolean, Object and int values with the caller's source
 * file and line, as in "[Client:42] text". It also dumps the thread's stack when the tagged text
 * contains certain exception words. Each override builds a throwable through trace and reads frame
 * 2 for the location. It falls back to plain PrintStream output when no file name is known. Types
 * without an override here, such as char and float, print untagged.
 */
package com.solvonex.client;

import java.io.OutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public final class DebugPrintStream extends PrintStream{

	public DebugPrintStream(OutputStream out){
		super(out);
	}
	
	@Override
	public void print(long value){
		  Throwable t = trace();
		  // Frame 2 has no file name when debug information is absent, and the value then prints
		  // untagged.
		  if(t.getStackTrace() != null && t.getStackTrace()[2] != null && t.getStackTrace()[2].getFileName() != null){
		  // replaceAll takes a regex, so the dot matches any character; Client.java becomes
		  // Client.
		  String source=t.getStackTrace()[2].getFileName().replaceAll(".java","");
		  String line=String.valueOf(t.getStackTrace()[2].getLineNumber());
		  this.printLine(source+":"+line, ""+value);
		  } else super.print(value);
	}

	private void printLine(String caller, String s){
		String tagged = "[" + caller + "] " + s;
		// super.print goes to PrintStream's own print, so the tagged text is written once and not
		// traced and tagged again by the override.
		super.print(tagged);
		// A message naming a NullPointerException, for example, also writes the current stack to
		// standard error.
		if(tagged.contains("ArrayIndexOutOfBoundsException") || tagged.contains("Null")){
			Thread.dumpStack();
		}
	}
	@Override
	public void print(double value){
		Throwable t = trace();
		if(t.getStackTrace()[2].getFileName() != null){
		String source = t.getStackTrace()[2].getFileName().replaceAll(".java","");
		String line = String.valueOf(t.getStackTrace()[2].getLineNumber());
		printLine(source+":"+line, value+"");
		} else super.print(value);
	}
	@Override
	public void print(String s){
		  Throwable t = trace();
		  if(t.getStackTrace() != null && t.getStackTrace()[2] != null && t.getStackTrace()[2].getFileName() != null){
		  String source=t.getStackTrace()[2].getFileName().replaceAll(".java","");
		  String line=String.valueOf(t.getStackTrace()[2].getLineNumber());
		  this.printLine(source+":"+line, s);
		  } else super.print(s);
	}
	@Override
	public void print(boolean b){
		  Throwable t = trace();
		  if(t.getStackTrace() != null && t.getStackTrace()[2] != null && t.getStackTrace()[2].getFileName() != null){
		  String source=t.getStackTrace()[2].getFileName().replaceAll(".java","");
		  String line=String.valueOf(t.getStackTrace()[2].getLineNumber());
		  this.printLine(source+":"+line, ""+b);
		  } else super.print(b);
	}
	@Override
     public void print(Object obj){
		  Throwable t = trace();
		  if(t.getStackTrace() != null && t.getStackTrace()[2] != null && t.getStackTrace()[2].getFileName() != null){
		  String source=t.getStackTrace()[2].getFileName().replaceAll(".java","");
		  String line=String.valueOf(t.getStackTrace()[2].getLineNumber());
		  this.printLine(source+":"+line, obj +"");
		  } else super.print(obj);
	}
	@Override 
	public void print(int value){
	      Throwable t = trace();
		  if(t.getStackTrace() != null && t.getStackTrace()[2] != null && t.getStackTrace()[2].getFileName() != null){
		  String source=t.getStackTrace()[2].getFileName().replaceAll(".java","");
		  String line=String.valueOf(t.getStackTrace()[2].getLineNumber());
		  this.printLine(source+":"+line, value+"");
		  } else super.print(value);
	}
	// Frame 2 of the trace is print's caller, whether print is called directly or through
	// PrintStream (println, append), where the caller sits one frame further out.
	private static Throwable trace(){
		// Frame 0 is trace itself and frame 1 is the print override that called it.
		Throwable t = new Throwable();
		StackTraceElement[] frames = t.getStackTrace();
		if(frames[2].getClassName().equals(PrintStream.class.getName()))
			t.setStackTrace(Arrays.copyOfRange(frames, 1, frames.length));
		return t;
	}
	private String timestamp(){
		// Formats the current local time as month/day/year with a 12-hour clock, using a new
		// formatter on each call.
		return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss").format(new Date());
	}
}
