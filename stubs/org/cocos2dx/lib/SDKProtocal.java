// Stand-in for the Cocos2d-x engine's SDK protocol: what the game's native code asks of the Java SDK side.
package org.cocos2dx.lib;

public interface SDKProtocal {
	void callMethodCallback(String method_name, String method_param);

	float callMethodFloat(String method_name, String method_param);

	boolean callMethodBool(String method_name, String method_param);

	int callMethodInt(String method_name, String method_param);

	String callMethodString(String method_name, String method_param);
}
