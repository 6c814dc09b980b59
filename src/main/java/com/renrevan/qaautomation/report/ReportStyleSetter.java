/*
 * Supplies the cell styles and fonts used to colour and format report cells by result. The
 * constructor creates every style and font once in the given workbook. Each getter sets up its own
 * style on every call and returns that same object, so repeated calls add no new styles to the
 * workbook. The passed, pre-req-failed and failed styles share one font, while the header and each
 * summary style have their own.
 */
package com.renrevan.qaautomation.report;

import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPalette;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;

public class ReportStyleSetter {

	public static final Logger logger = Logger.getLogger(ReportStyleSetter.class);
	HSSFCellStyle pstyle;
	HSSFCellStyle fstyle;
	HSSFCellStyle prfstyle;
	HSSFCellStyle hdrstyle;
	HSSFCellStyle sumhdrstyle;
	HSSFCellStyle sumcellstyle;	
	HSSFCellStyle sumfailedcellstyle;
	HSSFCellStyle sumfailedtblcellstyle;
	HSSFFont font;
	HSSFFont hdrfont;
	HSSFFont summaryFont;
	HSSFFont summaryHeaderFont;
	HSSFFont summaryFailedFont;
	HSSFFont summaryFailedTblFont;
	
	/**
	 * All styles and fonts come from this workbook, so a ReportStyleSetter is built per workbook
	 * and its styles are applied only to that workbook's cells.
	 */
	public ReportStyleSetter(HSSFWorkbook wrkbook) {
		pstyle = wrkbook.createCellStyle();
		fstyle = wrkbook.createCellStyle();
		prfstyle = wrkbook.createCellStyle();
		font = wrkbook.createFont();
		hdrstyle = wrkbook.createCellStyle();
		sumhdrstyle = wrkbook.createCellStyle();
		sumcellstyle = wrkbook.createCellStyle();
		sumfailedcellstyle = wrkbook.createCellStyle();
		sumfailedtblcellstyle = wrkbook.createCellStyle();
		hdrfont = wrkbook.createFont();
		summaryFont = wrkbook.createFont();
		summaryFailedFont = wrkbook.createFont();
		summaryHeaderFont = wrkbook.createFont();
		summaryFailedTblFont = wrkbook.createFont();
	}
	
	public HSSFCellStyle getPassedStyle() {
		// The fill colour only shows because the next line sets a solid fill pattern; without a
		// pattern the foreground colour is not drawn.
		pstyle.setFillForegroundColor(HSSFColor.LIME.index);
		pstyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		// setCellBorders changes the style in place and returns it, so this reassignment keeps the
		// same object.
		pstyle = setCellBorders(pstyle);
		// font is shared by this style and by the pre-req-failed and failed styles, so any change
		// made to it shows in all three.
		pstyle.setFont(font);		
		return pstyle;
	}
	
	public HSSFCellStyle getPreReqFailedStyle() {
		prfstyle.setFillForegroundColor(HSSFColor.LIGHT_YELLOW.index);
		prfstyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		prfstyle = setCellBorders(prfstyle);
		prfstyle.setFont(font);		
		return prfstyle;
	}
	
	public HSSFCellStyle getFailedStyle() {
		fstyle.setFillForegroundColor(HSSFColor.LIGHT_ORANGE.index);
		fstyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		fstyle = setCellBorders(fstyle);
		fstyle.setFont(font);
		return fstyle;
	}
	
	HSSFCellStyle getHeaderRowStyle()  {
		hdrstyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
		hdrstyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		hdrstyle = setCellBorders(hdrstyle);
		// The header uses its own font object, so the passed, pre-req-failed and failed styles
		// are not made bold by this.
		hdrfont.setBold(true);
		hdrstyle.setFont(hdrfont);
		return hdrstyle;
	}
	
	private HSSFCellStyle setCellBorders(HSSFCellStyle cellStyle) {
		cellStyle.setBorderBottom(BorderStyle.THIN);
		cellStyle.setBorderTop(BorderStyle.THIN);
		cellStyle.setBorderRight(BorderStyle.THIN);
		cellStyle.setBorderLeft(BorderStyle.THIN);
		return cellStyle;
	}
	
	/**
	 * method to set the customized colors in workbook.
	 * @param workbook
	 * @param r
	 * @param g
	 * @param b
	 * @return the matching palette color, or the LAVENDER slot set to the given color
	 */
	public HSSFColor setColor(HSSFWorkbook workbook, byte r,byte g, byte b){
		HSSFPalette palette = workbook.getCustomPalette();
		HSSFColor hssfColor = null;
		try {
			hssfColor= palette.findColor(r, g, b);
			if (hssfColor == null) {
				// findColor found no exact match, so the LAVENDER slot is overwritten. Each later
				// new colour reuses that slot, which recolours every cell that used the previous
				// one.
				palette.setColorAtIndex(HSSFColor.LAVENDER.index, r, g, b);
				hssfColor = palette.getColor(HSSFColor.LAVENDER.index);
			}
		} catch (Exception e) {
			// Errors are only logged, and the method then returns whatever was found so far, which
			// may be null.
			logger.info(e);
		}
		return hssfColor;
	}
	
	
	HSSFCellStyle getSummaryHeaderRowStyle()  {
		sumhdrstyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
		sumhdrstyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		// Summary headers are centred, unlike the plain header row style, which keeps the default
		// alignment.
		sumhdrstyle.setAlignment(HorizontalAlignment.CENTER);
		this.summaryHeaderFont.setFontName("Arial");
		this.summaryHeaderFont.setFontHeightInPoints((short) 11);
		this.summaryHeaderFont.setBold(true);
		sumhdrstyle.setFont(this.summaryHeaderFont);
		// createCellBorder sets the same four thin borders as setCellBorders but returns nothing.
		this.createCellBorder(sumhdrstyle);
		return sumhdrstyle;
	}
	
	/**
	 * getSummaryFailedCellStyle and getFailedTblCellStyle return their own style objects, so
	 * each keeps its own font.
	 */
	HSSFCellStyle getSummaryCellStyle()  {
		// Summary cells get no fill, only centring, a font and borders.
		sumcellstyle.setAlignment(HorizontalAlignment.CENTER);
		this.summaryFont.setFontName("Arial Unicode MS");
		sumcellstyle.setFont(this.summaryFont);
		this.createCellBorder(sumcellstyle);
		return sumcellstyle;
	}
	
	
	HSSFCellStyle getSummaryFailedCellStyle()  {
		sumfailedcellstyle.setAlignment(HorizontalAlignment.CENTER);
		this.summaryFailedFont.setFontName("Arial Unicode MS");
		// Only the failed summary font is red; the failed-table font below gets no colour and is
		// underlined instead.
		this.summaryFailedFont.setColor(IndexedColors.RED.getIndex());
		sumfailedcellstyle.setFont(this.summaryFailedFont);
		this.createCellBorder(sumfailedcellstyle);
		return sumfailedcellstyle;
	}

	
	
	HSSFCellStyle getFailedTblCellStyle()  {
		sumfailedtblcellstyle.setAlignment(HorizontalAlignment.CENTER);
		this.summaryFailedTblFont.setFontName("Arial Unicode MS");
		// An underline value of 1 is a single underline.
		this.summaryFailedTblFont.setUnderline((byte)1);
		sumfailedtblcellstyle.setFont(this.summaryFailedTblFont);
		this.createCellBorder(sumfailedtblcellstyle);
		return sumfailedtblcellstyle;
	}
		
	void createCellBorder(HSSFCellStyle cellStyle) {
		cellStyle.setBorderBottom(BorderStyle.THIN);
		cellStyle.setBorderTop(BorderStyle.THIN);
		cellStyle.setBorderRight(BorderStyle.THIN);
		cellStyle.setBorderLeft(BorderStyle.THIN);
	}	
	
}
