/*
 * Writes statistics rows to a single-sheet .xlsx workbook with Apache POI. A header row comes from
 * TITLES, followed by one row per bean in list order, with both meter columns shown to two
 * decimals. try-with-resources closes the workbook and the file stream whether or not the write
 * succeeds.
 */
package com.valvatro.wowcolourshelf.intelligentShelf.shelf.handle;

import com.valvatro.minisolibrary.utils.ListUtils;
import com.valvatro.wowcolourshelf.intelligentShelf.shelfApproval.bean.StatisticalBean;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 货架陈列统计导出为 Excel（.xlsx）：一行一个陈列类在一个货架上的米数及增减，与数据统计表一致。
 */
public class ShelfExcelHandle {

    /**
     * The order here must match the cell indexes 0 to 5 used for each data row below.
     */
    private static final String[] TITLES = {"陈列类", "陈列类编码", "货架", "货架编码", "米数", "增减"};

    /**
     * 同步写入 filePath（所在目录须已存在），list 为空时只有表头。写入失败只打印。
     */
    public static void createShelfExcel(String filePath, List<StatisticalBean> list) {
        try (XSSFWorkbook workbook = new XSSFWorkbook();
             FileOutputStream outputStream = new FileOutputStream(filePath)) {
            XSSFSheet sheet = workbook.createSheet("货架陈列信息");
            // One style is created per workbook and shared by all meter cells, so a long list does
            // not add a new style per row.
            CellStyle meterStyle = workbook.createCellStyle();
            // The "0.00" format changes only the display, for example 1.5 shows as 1.50.
            meterStyle.setDataFormat(workbook.createDataFormat().getFormat("0.00"));

            XSSFRow titleRow = sheet.createRow(0);
            for (int i = 0; i < TITLES.length; i++) {
                titleRow.createCell(i).setCellValue(TITLES[i]);
            }
            if (!ListUtils.isEmptyList(list)) {
                for (int i = 0; i < list.size(); i++) {
                    StatisticalBean bean = list.get(i);
                    // Data starts at row 1 because row 0 holds the header, so bean i lands on row
                    // i+1.
                    XSSFRow row = sheet.createRow(i + 1);
                    row.createCell(0).setCellValue(bean.getDisplayName());
                    row.createCell(1).setCellValue(bean.getDisplayCode());
                    row.createCell(2).setCellValue(bean.getShelfName());
                    row.createCell(3).setCellValue(bean.getShelfCode());
                    row.createCell(4).setCellValue(bean.getProportion());
                    row.getCell(4).setCellStyle(meterStyle);
                    row.createCell(5).setCellValue(bean.getUpdateProportion());
                    row.getCell(5).setCellStyle(meterStyle);
                }
            }
            // The stream has already created or truncated the file, so a failure before this write
            // leaves it without workbook content.
            workbook.write(outputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
