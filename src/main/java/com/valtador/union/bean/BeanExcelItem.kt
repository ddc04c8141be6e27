/*
 * Holds one member's statistics as strings and turns them into an ordered row of spreadsheet
 * cells.
 */
package com.valtador.union.bean

data class BeanExcelItem(
        val name: String,
        val account: String,
        val micDay: String,
        val micDuration: String,
        val gold: String? = null,
        val diamond: String? = null,
        val levelGoldMonth: String? = null,
        val levelDiamondMonth: String? = null,
        val anchorIncome: String? = null,
        val proxyIncome: String? = null,
) {
    /**
     * Built again on each access. The first four cells are always account, name, micDay and
     * micDuration, and each optional field is added only when it is neither null nor empty. For
     * example, if only gold and anchorIncome are set, the row has six cells and anchorIncome sits
     * in the sixth, right after gold.
     */
    val excelElements: List<String> get() {

        val data = ArrayList<String>().apply {
            add(account)
            add(name)
            add(micDay)
            add(micDuration)
        }

        if (!gold.isNullOrEmpty()) {
            data.add(gold)
        }

        if (!diamond.isNullOrEmpty()) {
            data.add(diamond)
        }

        if (!levelGoldMonth.isNullOrEmpty()) {
            data.add(levelGoldMonth)
        }

        if (!levelDiamondMonth.isNullOrEmpty()) {
            data.add(levelDiamondMonth)
        }

        if (!anchorIncome.isNullOrEmpty()) {
            data.add(anchorIncome)
        }

        if (!proxyIncome.isNullOrEmpty()) {
            data.add(proxyIncome)
        }

        return data
    }
}
