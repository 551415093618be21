/*
 * Stands in for AndEngine's LevelLoader; it does no rendering. It reads a level's XML from the
 * context's assets with SAX and hands each element's attributes to the loader registered for its
 * name.
 */
package org.anddev.andengine.level;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class LevelLoader {
	private final HashMap<String, IEntityLoader> entityLoaders = new HashMap<String, IEntityLoader>();
	private String assetBasePath = "";

	/**
	 * Any string is stored and joined to the asset path as it is, while AndEngine throws
	 * IllegalStateException unless the path is empty or ends in '/'.
	 */
	public void setAssetBasePath(final String pAssetBasePath) {
		assetBasePath = pAssetBasePath;
	}

	public void registerEntityLoader(final String pEntityName, final IEntityLoader pEntityLoader) {
		entityLoaders.put(pEntityName, pEntityLoader);
	}

	public void loadLevelFromAsset(final Context pContext, final String pAssetPath) throws IOException {
		try (InputStream in = pContext.getAssets().open(assetBasePath + pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
				@Override
				public void startElement(final String pUri, final String pLocalName, final String pQualifiedName,
						final Attributes pAttributes) {
					final IEntityLoader entityLoader = entityLoaders.get(pQualifiedName);
					if (entityLoader != null) {
						entityLoader.onLoadEntity(pQualifiedName, pAttributes);
					}
				}
			});
		} catch (final SAXException | ParserConfigurationException e) {
			throw new IOException(e);
		}
	}

	public interface IEntityLoader {
		void onLoadEntity(String pEntityName, Attributes pAttributes);
	}
}
