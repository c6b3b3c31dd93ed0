/*
 * Shows a list of business circles for one poi id and lets the user start an analysis from any
 * row. initData sends a GET with mark 1000, and callBack turns the reply into two adapters: one
 * with all rows and one with only rows whose heat is 1. The radio group swaps between these two
 * adapters. Tapping a row's button copies that row into the shared analyVO and POSTs it with mark
 * 1234. The search flag blocks further taps until callBack or onError clears it, and an "ok" reply
 * opens SelectAnalysisActivity with the returned uuid.
 */
package com.evdenix.tm.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import com.google.gson.Gson
import com.evdenix.tm.R
import com.evdenix.tm.base.BaseActivity
import com.evdenix.tm.bean.MallListBean
import com.evdenix.tm.bean.SelectAnalyVO
import com.evdenix.tm.util.OkUtil

class MallListActivity : BaseActivity() ,OkUtil.HttpListener{
    private var rvContent: RecyclerView? = null
    // Null until the list arrives; until then the radio buttons show no rows.
    private var adapterDefault: Adapter? = null
    private var adapterHot: Adapter? = null

    override fun initContentView() {
        setContentView(R.layout.activity_mall_list)
    }

    override fun initView() {
        setMyTitle("商圈推荐")
        rvContent = findViewById(R.id.rvContent)
        rvContent!!.layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        // Falls back to a fixed id when the extras have no "poiid", but the extras bundle itself
        // must be present or the !! throws.
        val poiId = intent.extras!!.getString("poiid", "3eb74809d08f4ddfb237750ed1bef486")

        // Mark 1000 routes the reply to the list branch of callBack.
        OkUtil.httpGetJson("/brand/businessCircleAnalysis/$poiId", "", 1000, this)

    }

    override fun initClick() {

        val rg = findViewById<RadioGroup>(R.id.rgMall)
        // Each tab gets its own adapter, so switching replaces the whole list instead of filtering
        // it in place.
        rg.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == findViewById<RadioButton>(R.id.rbDefault).id) {
                rvContent?.adapter = adapterDefault
            } else if (checkedId == findViewById<RadioButton>(R.id.rbHot).id) {
                rvContent?.adapter = adapterHot
            } else if (checkedId == findViewById<Button>(R.id.rbArea).id) {

            }
        }
    }



    /**
     * Dispatches on the mark given to each request: 1234 for the analysis POST and 1000 for the
     * list GET.
     */
    override fun callBack(mark: Int, response: String) {
        if (1234 == mark) {
            // The flag is cleared before the result is checked, so the buttons work again even
            // when the result is not "ok".
            search = false
            val voGet = Gson().fromJson(response, SelectAnalyVO.VOGet::class.java)
            if ("ok" == voGet.result) {
                val bundle = Bundle()
                bundle.putString("uuid", voGet.uuid)
                val intent = Intent(this@MallListActivity, SelectAnalysisActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        } else if (1000 == mark) {
            val mallListBean = Gson().fromJson(response, MallListBean::class.java)
            // Both adapters are assigned only here, so the radio group shows rows only after this
            // response has arrived.
            adapterDefault = Adapter(mallListBean.data)
            // For rows with heat 1, 0 and 1, the hot adapter gets the first and third rows, in
            // their original order.
            adapterHot = Adapter(mallListBean.data.filter { 1 == it.heat })
            rvContent!!.adapter = adapterDefault
        }
    }

    override fun onError(mark: Int, e: Throwable) {
        // Clears the guard so a failed request leaves the row buttons usable.
        search = false
    }

    /**
     * A single instance is reused for every tap, and each tap overwrites the fields the POST
     * depends on.
     */
    internal var analyVO: SelectAnalyVO.VOPost
    /**
     * True from a tap until that POST's callBack or onError runs.
     */
    var search: Boolean

    init {
        analyVO = SelectAnalyVO.VOPost()
        search = false
    }

    inner class Adapter(var list: List<MallListBean.DataBean>) : RecyclerView.Adapter<Adapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = layoutInflater.inflate(R.layout.item_mall_list, null)
            return ViewHolder(view)
        }

        override fun getItemCount() = list.size

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

            val bean = list[position]
            viewHolder.tvMallName.text = bean.detail_addr
            viewHolder.tvPopulation.text = "人口总量: ${bean.peopleFlow}"
            // Food types not listed in getKey show as blank text.
            viewHolder.tvKey1.text = getKey(bean.store_food_type)
            viewHolder.tvKey2.text = "竞争激烈: ${bean.rate}%"
            viewHolder.tvShopCount.text = "房源总量: ${bean.shopCount}"

            // INVISIBLE keeps the badge's space, so rows with and without it stay aligned.
            if (1 == bean.heat) {
                viewHolder.vHot.visibility = View.VISIBLE
            } else {
                viewHolder.vHot.visibility = View.INVISIBLE
            }

            // The listener is set again on every bind, so a recycled holder always acts on the
            // bean at its current position.
            viewHolder.btnSee.setOnClickListener(
                    object :View.OnClickListener{
                        override fun onClick(view: View?) {
                            if(search){
                                Toast.makeText(this@MallListActivity, "查询中", Toast.LENGTH_SHORT).show()
                                return
                            }else{
                                search = true
                            }
                            analyVO.pCity = bean.city.toString()
                            // The latitude (position_y) comes first, so position_y 31.2 and
                            // position_x 121.4 give "31.2,121.4"; pWgs84 gets the same text.
                            analyVO.pPoi = bean.position_y.toString() + "," + bean.position_x.toString()
                            analyVO.pWgs84 = analyVO.pPoi
                            analyVO.pWgs84Lat = bean.position_y
                            analyVO.pWgs84Lng = bean.position_x
                            analyVO.setpScope("2")

                            OkUtil.httpPostJson("/poi/step1/doStep1", Gson().toJson(analyVO) , 1234,this@MallListActivity)
                        }
                    })

        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvMallName: TextView = itemView.findViewById(R.id.tvMallName)
            val tvPopulation: TextView = itemView.findViewById(R.id.tvPopulation)
            val tvKey1: TextView = itemView.findViewById(R.id.tvKey1)
            val tvKey2: TextView = itemView.findViewById(R.id.tvKey2)
            val tvShopCount: TextView = itemView.findViewById(R.id.tvShopCount)
            val btnSee: ImageButton = itemView.findViewById(R.id.btnSee)
            val vHot: View = itemView.findViewById(R.id.vHot)
        }

    }

    /**
     * Maps a store food type to a short flavour description, and returns an empty string for any
     * type not listed.
     */
    fun getKey(value: String): String {
        var key = ""
        when (value) {
            "火锅" -> key = "麻辣，清淡"
            "西餐" -> key = "微辣，味浓"
            "川菜" -> key = "麻辣"
            "湘菜" -> key = "重油、重盐、重辣、腌制腊味"
            "徽菜" -> key = "重油味、重盐"
            "粤菜" -> key = "原汁原味，甜，鲜，清淡"
            "东北菜" -> key = "油大，偏咸，口重"
            "鲁菜" -> key = "咸、鲜、浓油擦酱"
            "海鲜" -> key = "鲜美"
            "烧烤" -> key = "香辣"
            "素菜" -> key = "清淡  原汁原味"
            "家常菜" -> key = "偏咸"
            "韩国料理" -> key = "咸，甜"
            "台湾菜" -> key = "清淡"
            "北京菜" -> key = "清淡"
            "云南菜" -> key = "鲜嫩、清香回甜，酸辣"
            "农家菜" -> key = "油大，偏咸"
            "新疆菜" -> key = "偏酸辣"
            "江浙菜" -> key = "酱香味浓"
            "湖北菜" -> key = "香鲜微辣"
            "贵州菜" -> key = "辣醇、香浓、酸鲜、味厚"
            "小龙虾" -> key = "麻辣"
            "西北菜" -> key = "醇香，软酥，脆嫩，酸辣"
            "粉面馆" -> key = "清淡"
            "江西菜" -> key = "咸辣平和"
            "东南亚菜" -> key = "咖喱"
            "俄罗斯菜" -> key = "口味重"
            "面包甜点" -> key = "甜品 酥软"
        }
        return key
    }
}
