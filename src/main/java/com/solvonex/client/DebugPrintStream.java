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
	public void print(long i){
		  Throwable t = trace();
		  if(t.getStackTrace() != null && t.getStackTrace()[2] != null && t.getStackTrace()[2].getFileName() != null){
		  String clss=t.getStackTrace()[2].getFileName().replaceAll(".java","");
		  String mthd=String.valueOf(t.getStackTrace()[2].getLineNumber());
		  this.printLine(clss+":"+mthd, ""+i);
		  } else super.print(i);
	}

	private void printLine(String caller, String s){
		String f = "[" + caller + "] " + s;
		super.print(f);
		if(f.contains("ArrayIndexOutOfBoundsException") || f.contains("Null")){
			Thread.dumpStack();
		}
	}
	@Override
	public void print(double d){
		Throwable t = trace();
		if(t.getStackTrace()[2].getFileName() != null){
		String clss = t.getStackTrace()[2].getFileName().replaceAll(".java","");
		String mthd = String.valueOf(t.getStackTrace()[2].getLineNumber());
		printLine(clss+":"+mthd, d+"");
		} else super.print(d);
	}
	@Override
	public void print(String s){
		  Throwable t = trace();
		  if(t.getStackTrace() != null && t.getStackTrace()[2] != null && t.getStackTrace()[2].getFileName() != null){
		  String clss=t.getStackTrace()[2].getFileName().replaceAll(".java","");
		  String mthd=String.valueOf(t.getStackTrace()[2].getLineNumber());
		  this.printLine(clss+":"+mthd, s);
		  } else super.print(s);
	}
	@Override
	public void print(boolean b){
		  Throwable t = trace();
		  if(t.getStackTrace() != null && t.getStackTrace()[2] != null && t.getStackTrace()[2].getFileName() != null){
		  String clss=t.getStackTrace()[2].getFileName().replaceAll(".java","");
		  String mthd=String.valueOf(t.getStackTrace()[2].getLineNumber());
		  this.printLine(clss+":"+mthd, ""+b);
		  } else super.print(b);
	}
	@Override
     public void print(Object a){
		  Throwable t = trace();
		  if(t.getStackTrace() != null && t.getStackTrace()[2] != null && t.getStackTrace()[2].getFileName() != null){
		  String clss=t.getStackTrace()[2].getFileName().replaceAll(".java","");
		  String mthd=String.valueOf(t.getStackTrace()[2].getLineNumber());
		  this.printLine(clss+":"+mthd, a +"");
		  } else super.print(a);
	}
	@Override 
	public void print(int z){
	      Throwable t = trace();
		  if(t.getStackTrace() != null && t.getStackTrace()[2] != null && t.getStackTrace()[2].getFileName() != null){
		  String clss=t.getStackTrace()[2].getFileName().replaceAll(".java","");
		  String mthd=String.valueOf(t.getStackTrace()[2].getLineNumber());
		  this.printLine(clss+":"+mthd, z+"");
		  } else super.print(z);
	}
	// Frame 2 of the trace is print's caller, whether print is called directly or through
	// PrintStream (println, append), where the caller sits one frame further out.
	private static Throwable trace(){
		Throwable t = new Throwable();
		StackTraceElement[] frames = t.getStackTrace();
		if(frames[2].getClassName().equals(PrintStream.class.getName()))
			t.setStackTrace(Arrays.copyOfRange(frames, 1, frames.length));
		return t;
	}
	private String timestamp(){
		return new SimpleDateFormat("MM/dd/yyyy hh:mm:ss").format(new Date());
	}
}
