/*
 * Declares an entry point whose main method takes no action.
 */
package com.drarirex.pt.environmentmanagement.test;

public class TestMultipleClients {

	public static void main(String[] args) {
	}
}
