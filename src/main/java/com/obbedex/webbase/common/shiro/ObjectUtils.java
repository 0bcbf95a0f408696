/*
 * Turns an object into bytes with standard Java serialization and back again, so the object must
 * be Serializable.
 */
package com.obbedex.webbase.common.shiro;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Java serialization of the objects kept in Redis.
 */
public class ObjectUtils {

	public static byte[] serialize(Object object) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// try-with-resources closes, and so flushes, the object stream before toByteArray runs;
		// without that, buffered data could be missing from the result.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(object);
		}
		return bytes.toByteArray();
	}

	/**
	 * The object, or null for no bytes.
	 */
	public static Object unserialize(byte[] bytes) throws IOException, ClassNotFoundException {
		// Returns early because ObjectInputStream would otherwise fail while reading the stream
		// header from empty input.
		if (bytes == null || bytes.length == 0) {
			return null;
		}
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
			return in.readObject();
		}
	}
}
