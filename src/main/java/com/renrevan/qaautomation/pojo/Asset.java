package com.renrevan.qaautomation.pojo;

/**
 * One attribute of an asset, put into the ConfigureAsset flow in place of its placeholders.
 */
public class Asset {

	private String assetName;
	private String attrName;
	private String attrDesc;
	private String attrTyp;
	private String attrLen;

	public void setAssetName(String assetName) {
		this.assetName = assetName;
	}

	public String getAttrName() {
		return attrName;
	}

	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}

	public void setAttrDesc(String attrDesc) {
		this.attrDesc = attrDesc;
	}

	public String getAttrTyp() {
		return attrTyp;
	}

	public void setAttrTyp(String attrTyp) {
		this.attrTyp = attrTyp;
	}

	public String getAttrLen() {
		return attrLen;
	}

	public void setAttrLen(String attrLen) {
		this.attrLen = attrLen;
	}
}
