/*
 * Runs as the ad step's callback and opens the gallery picker only if storage permission is
 * granted.
 */
package com.brironix.onphotos;

class StoragePermissionCallback implements AdManager.Callback{
	
	final ShowAdClickListener parent;
	
	StoragePermissionCallback(ShowAdClickListener parent){
		this.parent = parent;
	}
	@Override
	public void callbackCall() {
		if(parent.activity.isStoragePermissionGranted_gallery()){
			parent.activity.pickImage();
		}
	}

}
