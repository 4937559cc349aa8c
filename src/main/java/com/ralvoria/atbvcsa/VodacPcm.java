package com.ralvoria.atbvcsa;

/**
 * Sends a "please call me": dials *140*NUMBER#.
 */
public class VodacPcm extends VodacCr {

	public VodacPcm()
	{
		code="*140*";
	}
}
