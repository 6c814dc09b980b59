/*
 * Builds cell styles for test status marks in both Excel formats. The two inner classes store into
 * fields of the enclosing instance, so every XSSF getter reconfigures and returns the same single
 * style and font created by its constructor. Assigning the passed style to one cell and then
 * calling getFailedStyle recolours that first cell too, so statuses needed at the same time need
 * separate setter instances.
 */
package com.renrevan.qaautomation.testcase;

import java.awt.Color;

import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.VerticalAlignment;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFFont;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class StatusStyleSetter {

	XSSFCellStyle xpstyle;
	XSSFFont xFont;
	HSSFCellStyle hpstyle;
	HSSFFont hfont;

	/**
	 * Returns a workbook default style with no fill, border or font applied.
	 */
	public class HSSFStyleSetter {
		public HSSFStyleSetter(HSSFWorkbook workbook) {
			hpstyle = workbook.createCellStyle();
		}

		public CellStyle getPassedStyle() {
			return hpstyle;

		}
	}

	public class XSSFStyleSetter {
		/**
		 * The style and font belong to the given workbook and can be applied only to cells of that
		 * workbook.
		 */
		public XSSFStyleSetter(XSSFWorkbook workbook) {
			xpstyle = workbook.createCellStyle();
			xFont = workbook.createFont();

		}

		public CellStyle getPassedStyle() {

			// Each getter sets a solid fill colour, a matching font colour, a thin bottom border
			// and vertical centring; only the two colours differ between getters.
			XSSFColor cellcolor = new XSSFColor(new Color(198, 239, 206));
			xpstyle.setFillForegroundColor(cellcolor);
			xpstyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			xpstyle.setBorderBottom(BorderStyle.THIN);
			xFont.setColor(new XSSFColor(new Color(0, 97, 0)));
			xpstyle.setFont(xFont);
			xpstyle.setVerticalAlignment(VerticalAlignment.CENTER);
			return xpstyle;
		}

		public CellStyle getFailedStyle() {
			XSSFColor cellcolor = new XSSFColor(new Color(255, 199, 206));
			xpstyle.setFillForegroundColor(cellcolor);
			xpstyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			xpstyle.setBorderBottom(BorderStyle.THIN);
			xFont.setColor(new XSSFColor(new Color(156, 0, 6)));
			xpstyle.setFont(xFont);
			xpstyle.setVerticalAlignment(VerticalAlignment.CENTER);
			return xpstyle;

		}

		public CellStyle getPrerequisiteFailStyle() {
			XSSFColor cellcolor = new XSSFColor(new Color(255, 235, 156));
			xpstyle.setFillForegroundColor(cellcolor);
			xpstyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			xpstyle.setBorderBottom(BorderStyle.THIN);
			xFont.setColor(new XSSFColor(new Color(156, 101, 0)));
			xpstyle.setFont(xFont);
			xpstyle.setVerticalAlignment(VerticalAlignment.CENTER);
			return xpstyle;

		}

		public CellStyle getNotTestedStyle() {
			XSSFColor cellcolor = new XSSFColor(new Color(255, 204, 153));
			xpstyle.setFillForegroundColor(cellcolor);
			xpstyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
			xpstyle.setBorderBottom(BorderStyle.THIN);
			xFont.setColor(new XSSFColor(new Color(63, 63, 118)));
			xpstyle.setFont(xFont);
			xpstyle.setVerticalAlignment(VerticalAlignment.CENTER);
			return xpstyle;

		}
	}
}
