/*
 * Main game activity. onCreate sets up video and push, builds and initializes the SDKDelegate, and
 * hands it to the native helper. The audio device runs between onStart and onStop. On destroy, the
 * cancel listener is cleared before loginCancel is called.
 */
package org.dravirel.clientapp;

import android.os.Bundle;

import com.igexin.sdk.PushManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxPlayVideo;
import org.cocos2dx.lib.Cocos2dxSDKHelper;
import org.fmod.FMODAudioDevice;

public class clientapp extends Cocos2dxActivity{
	
	SDKDelegate sdkDelegate;
	public static clientapp clientappObj;
	private FMODAudioDevice mFMODAudioDevice = new FMODAudioDevice();

	@Override 
	protected void onCreate(Bundle savedInstanceState){ 
        super.onCreate(savedInstanceState);
        clientappObj=this;
        Cocos2dxPlayVideo.SetActivity(this);
        PushManager.getInstance().initialize(this.getApplicationContext());
        sdkDelegate = new SDKDelegate();
        sdkDelegate.getMacIp();
        // Init comes before Cocos2dxSDKHelper.Init, so the delegate is ready before native calls
        // can reach it.
        sdkDelegate.Init(this);
        Cocos2dxSDKHelper.Init(sdkDelegate);
        
    }
	
    /**
     * The native libraries load with the class, before onCreate runs.
     */
    static 
    {
    	System.loadLibrary ("BDVoiceRecognitionClient_V1");
    	System.loadLibrary ("fmodex");
    	System.loadLibrary ("game");
    }
	
	@Override
	protected void onStart() {
    	super.onStart();
    	mFMODAudioDevice.start();
    }
    
    @Override
    protected void onStop() {
    	mFMODAudioDevice.stop();
    	super.onStop();
    }

    @Override
    protected void onDestroy() {
    	// manager is only set by the Init call in onCreate.
    	sdkDelegate.manager.setCancelListener(null);        
        sdkDelegate.manager.loginCancel();
        super.onDestroy();
    }
}
