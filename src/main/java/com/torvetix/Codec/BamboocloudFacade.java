/*
 * Routes encryption, decryption, signing and verification to an implementation chosen by algorithm
 * name. A static initializer instantiates each class that ClassUtil.getAllClassByInterface returns
 * for the two interfaces and stores it in a map keyed by its AlgorithmName(). The static methods
 * then look up their type argument in those maps. An unknown name gives an empty string, or false
 * for verify.
 */
package com.torvetix.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class BamboocloudFacade {
    private static Map<String, BamboocloudCipher> ciphers = new HashMap<>();
    private static Map<String, BamBoocloudSignature> signatures = new HashMap<>();

    static{
        try {
            //获取所有加密实现类
            ArrayList<Class> cipherslist = ClassUtil.getAllClassByInterface(BamboocloudCipher.class);
            for (Class classz : cipherslist) {
                // Class.newInstance needs an accessible no-argument constructor. One failing class
                // ends the whole block, leaving only the entries registered before it.
                BamboocloudCipher cipher = (BamboocloudCipher)classz.newInstance();
                // HashMap.put keeps the last object for a repeated name, so two implementations
                // reporting the same AlgorithmName cannot both be reached.
                ciphers.put(cipher.AlgorithmName(), cipher);
            }

            //获取所有签名实现类
            ArrayList<Class> signatureslist = ClassUtil.getAllClassByInterface(BamBoocloudSignature.class);
            for (Class classz : signatureslist) {
                BamBoocloudSignature signature = (BamBoocloudSignature)classz.newInstance();
                signatures.put(signature.AlgorithmName(), signature);
            }
        } catch (InstantiationException e){
            e.printStackTrace();
        } catch (IllegalAccessException e){
            e.printStackTrace();
        }
    }

    public static String encrypt(String plaintext, String key, String type){
        BamboocloudCipher cipher = ciphers.get(type);
        if(cipher != null){
            return cipher.encrypt(plaintext, key);
        }
        // An unregistered type returns an empty string, while AESNETCipher reports its own
        // failures as null.
        return "";
    }

    public static String decrypt(String ciphertext, String key, String type){
        BamboocloudCipher cipher = ciphers.get(type);
        if(cipher != null){
            return cipher.decrypt(ciphertext, key);
        }
        return "";
    }

    public static String signature(String plaintext, String type){
        BamBoocloudSignature signature = signatures.get(type);
        if(signature != null){
            return signature.signature(plaintext);
        }
        return "";
    }

    public static Boolean verify(String sign, String plaintext, String type){
        BamBoocloudSignature signature = signatures.get(type);
        if(signature != null){
            return signature.verify(sign, plaintext);
        }
        // Unregistered types verify as false, the same answer as a mismatched signature.
        return false;
    }

    /**
     * Demonstration run; its AES type resolves only if some registered cipher reports exactly that
     * name.
     */
    public static void main(String[] args){
        String sss = encrypt("今天真高兴！去吃麻辣烫吧。", "123456", "AES");
        System.out.println("我说 --："+ sss);

        String ss = decrypt(sss, "123456", "AES");
        System.out.println("听见了没有 --："+ ss);

        System.out.println(decrypt("sdNcgztUp4C6g+U1oKFGihXxvxmILB/HjZYbejH7CPI5Ta1DXXA1F2R5yOy34HI9poSvS+TzYD+7dOJ7ob5MZcf4PisBueG10xt/56D8ioCJYDNhjTbBWmlQx/U0lk8PvG36XzBBQcoHhN66IHY3Mlq/l0HTzjTh7Bbi1VbJVJge16OzDtnXtT7MAvSPi5Tdq8/C1UetSJDbnwG3lF/NHjBuufWQiUT9Du032q8MckWxkOw+Wf6cGwvNQpXUPSHKBIZs8ld2DlETa5rk0bybaoy8TLQ0NmcCDlwbtIK9rsCpBjRYlKTMv9FoAl5Od9d+E6m7DqRePt6i/bQvpsvEHIylTK3O3PbTs2W6p0HoeYPkarkHI6MQMRX8zQWd02en0gOhhENoXDpfB7hOXjWABIlFWFtyC3VHIkQPfCCe93HdB/jZx9MacniaxpZU3X7A","123456","AES"));

        String s = signature("bimRemotePwd=password&bimRemoteUser=BIMadmin&bimRequestId=9e928d12ec8a4c1bb75283b8df71308d", "MD5");
        System.out.println("签名 --："+ s);
    }
}
