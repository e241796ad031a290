package app.core

/** The sale list an order was placed from (OrderInfo.saleListInfo). */
interface SaleListInfo
