/*
 * Callback that passes a single long length through downWordFile.
 */
package com.solnemex.zhongyi.doctor.util.voice;

public interface Hxl_HT_DownWordFile
{
	void downWordFile(long len);
	
}
