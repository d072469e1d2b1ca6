/*
 * Computes MD5 digests of a string, a byte array or a stream and returns them as 32-character
 * lowercase hex. The string form hashes its UTF-8 bytes. The stream form reads in 8 KB chunks,
 * closes the stream when done and returns null on a read error. @Keep keeps these names through
 * code shrinking.
 */
package com.brivaza.base.utils;

import androidx.annotation.Keep;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import unnamed.IoUtils;

@Keep
public class MD5Utils {

    @Keep
    public static String md5(String data){
        return md5(data.getBytes(StandardCharsets.UTF_8));
    }

    @Keep
    public static String md5(byte[] data){
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is rethrown unchecked rather than
            // declared.
            throw new RuntimeException(e);
        }
        //整块数据进行指纹计算
        digest.update(data);
        //获取最终的指纹值
        byte[] results = digest.digest();
        //将指纹值转换成16进制字符串
        StringBuilder hex = new StringBuilder();
        for(byte b:results){
            //将一个字节转换成16进制
            String s = Integer.toHexString(b & 0xff);
            if(s.length()<2){
                hex.append("0");
            }
            hex.append(s);
        }
        return hex.toString();
    }


    @Keep
    public static String md5(InputStream stream){
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        try {
            //流式计算
            byte[] buffer = new byte[8192];
            int len;
            // read may fill less than the buffer, so only len bytes are hashed; -1 marks the end.
            while((len = stream.read(buffer))!=-1){
                digest.update(buffer, 0, len);
            }
            //获取最终指纹值
            byte[] results = digest.digest();
            //转换为十六进制
            StringBuilder hex = new StringBuilder();
            for(byte b:results){
                String s = Integer.toHexString(b & 0xff);
                if(s.length()<2){
                    hex.append("0");
                }
                hex.append(s);
            }
            return hex.toString();
        }catch (IOException e){
            // A read failure yields null instead of a partial digest; the stream is still closed
            // in finally.
            return null;
        }finally {
            IoUtils.closeQuietly(stream);
        }
    }
}
